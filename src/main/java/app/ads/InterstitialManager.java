/*
 * Holds all interstitial state in static fields shared with PreloadCallback,
 * ShowInterstitialRunnable and FullScreenCallback. initialize registers the lifecycle observer
 * whose foreground flag show reads. preload starts at most one load at a time. show posts a
 * runnable to the main thread, which shows the loaded ad or completes the caller.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.library.AppLifeStateObserver;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.ArrayList;

import app.subscription.AdCallback;
import app.subscription.BillingManager;

import ads.AdSettings;
import ads.AdsInit;
import ads.DeferredLoader;
import ads.InterstitialWrapper;
import ads.AdLoadListener;

import kotlin.jvm.functions.Function0;

import logging.AdLog;

import kotlin.Unit;

public final class InterstitialManager implements InterstitialController {

    /**
     * Set by PreloadCallback.onLoaded; cleared once shown, on dismissal, or when showing fails.
     */
    public static InterstitialWrapper loadedAd;

    public static AdCallback showCallback;

    public static boolean showWhenLoaded;

    /**
     * Set when a load fails and cleared by the next preload; while set, show completes any caller
     * at once.
     */
    public static boolean loadFailed;

    public static boolean reuseLoadedAd;

    public static boolean loading;

    public static OnPaidEventListener paidEventListener;

    public static final InterstitialManager instance = new InterstitialManager();

    public static final AdLoadListener requestOptions = new AdLoadListener();

    public static final ArrayList<Function0<Unit>> pendingActions = new ArrayList<>();

    @Override
    public final void preload(Activity activity, String key) {
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager(activity);
        }
        BillingManager billingManager = BillingManager.instance;
        if (billingManager.hasSubscription()) {
            return;
        }
        // Done before the loading guard, so a preload call during a load still drops the stored
        // callback and the failure flag.
        showCallback = null;
        loadFailed = false;
        if (loading) {
            return;
        }
        AdLog.i("Start to preload ad...");
        AdLog.i("Exist interstitial = " + loadedAd);
        // reuseLoadedAd is written only by onAppBackground, which sets it true, so after a trip to
        // the background an existing ad is kept instead of reloaded.
        if (loadedAd != null && reuseLoadedAd) {
            AdLog.i("Will be reuse interstitial ads");
            return;
        }
        loading = true;
        AdLog.i("Preload interstitial");
        AdLoadListener options = requestOptions;
        PreloadCallback preloadCallback = new PreloadCallback(activity, key);
        // When the wrapper is not ready, a DeferredLoader runs the load once ad settings
        // initialize, or right away if they already have.
        if (InterstitialWrapper.ready) {
            InterstitialWrapper.load(activity, key, options, preloadCallback);
        } else {
            DeferredLoader deferredLoader = new DeferredLoader(activity, key, preloadCallback);
            if (AdSettings.initialized) {
                deferredLoader.onInitialized(AdSettings.blocked);
            } else {
                AdSettings.callbacks.add(deferredLoader);
            }
        }
    }

    @Override
    public final void show(Activity activity, AdCallback callback, boolean showWhenLoaded) {
        // A backgrounded app gets no ad; the caller is completed immediately as if the ad were
        // dismissed.
        if (!AppLifeStateObserver.isForeground) {
            if (callback != null) {
                callback.onAdDismissed();
            }
            return;
        }
        InterstitialManager.showCallback = callback;
        new Handler(Looper.getMainLooper()).post(new ShowInterstitialRunnable(activity, callback, showWhenLoaded));
    }

    public final void initialize(Activity activity, Function0 action) {
        AdsInit.initAds(activity);
        AppLifeStateObserver appLifeStateObserver = AppLifeStateObserver.instance;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifeStateObserver);
        if (action != null) {
            action.invoke();
        }
        AdLog.i("Ads Loaded!");
    }

    @Override
    public final void onAppBackground() {
        reuseLoadedAd = true;
    }

    @Override
    public final void onAppForeground() {
        showWhenLoaded = false;
    }
}
