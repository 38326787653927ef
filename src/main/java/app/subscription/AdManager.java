package app.subscription;

import android.app.Activity;

import java.util.ArrayList;

import app.ads.InterstitialController;
import app.ads.InterstitialManager;
import functions.Function1;
import kotlincore.Unit;
import app.ads2.KotlinIntrinsics;

public final class AdManager {

    public static final AdManager instance = new AdManager();

    public static InterstitialManager ad;

    public static boolean loaded;

    public static ArrayList<Function1<InterstitialController, Unit>> pendingCallbacks = new ArrayList<>();

    public static void loadAd(Activity activity, AdCallback callback) {
        AdManager manager = AdManager.instance;
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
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
