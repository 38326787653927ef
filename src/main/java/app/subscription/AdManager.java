/*
 * Holds the shared interstitial manager and a queue of callbacks that wait for it. loadAd starts
 * the ad layer once per process. It then runs its callback right away if ad is already set, or
 * otherwise queues it in pendingCallbacks. FlushPendingCallbacks later runs and clears that queue.
 */
package app.subscription;

import android.app.Activity;

import java.util.ArrayList;

import ads.AdSettings;
import ads.AdsInit;
import ads.init.AdRequestTask;
import app.ads.InterstitialController;
import app.ads.InterstitialManager;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AdManager {

    public static final AdManager instance = new AdManager();

    public static InterstitialManager ad;

    public static boolean loaded;

    public static ArrayList<Function1<InterstitialController, Unit>> pendingCallbacks = new ArrayList<>();

    // Starts the ad layer as the splash does, for a screen reached without the splash, so that
    // its queued callbacks still run.
    public static void start(Activity activity) {
        // loaded is set before any other work, so a second call, even one made while
        // initialization is still running, does nothing.
        if (!loaded) {
            loaded = true;
            AdRequestTask task = new AdRequestTask(new AdInitializer(activity), activity);
            // If AdSettings has already finished initializing, the task is told now with the
            // blocked flag. Otherwise the task is queued in AdSettings.callbacks to be called
            // later.
            if (AdSettings.initialized) {
                task.onInitialized(AdSettings.blocked);
            } else {
                AdSettings.callbacks.add(task);
            }
            AdsInit.initAds(activity);
        }
    }

    public static void loadAd(Activity activity, AdCallback callback) {
        AdManager manager = AdManager.instance;
        Intrinsics.checkNotNullParameter(activity, "activity");
        start(activity);
        manager.whenAdReady(new AdLoadRunnable(activity, callback, false));
    }

    public final void whenAdReady(Function1<? super InterstitialController, Unit> callback) {
        InterstitialManager interstitialManager = ad;
        if (interstitialManager != null) {
            callback.invoke(interstitialManager);
        } else {
            pendingCallbacks.add((Function1<InterstitialController, Unit>) callback);
        }
    }

}
