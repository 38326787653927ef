/*
 * Receives the result of a load started by InterstitialManager.preload and updates the shared
 * state. It clears the loading flag and then either records the failure or stores the ad. On
 * success it notifies the waiting show callback, runs pending actions, and shows the ad when a
 * show is waiting.
 */
package app.ads;

import android.app.Activity;

import app.subscription.AdCallback;

import ads.InterstitialWrapper;

import adcallbacks.LoadCallback;

import versioning.VersionConfig;

import kotlin.jvm.functions.Function0;

import wrappers.AdErrorWrapper;

import logging.AdLog;

import kotlin.Unit;

public final class PreloadCallback extends LoadCallback {

    /**
     * Kept so onLoaded can show the ad on the same activity.
     */
    public final Activity activity;

    public PreloadCallback(Activity activity, String str) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(AdErrorWrapper loadError) {
        InterstitialManager interstitialManager = InterstitialManager.instance;
        InterstitialManager.loading = false;
        InterstitialManager.loadFailed = true;
        // A show request waiting for this load is completed at once so the caller is not left
        // waiting (one not waiting completes in ShowInterstitialRunnable).
        AdCallback adCallback = InterstitialManager.showCallback;
        if (adCallback != null && InterstitialManager.showWhenLoaded) {
            adCallback.onAdDismissed();
        }
        InterstitialManager interstitialManager2 = InterstitialManager.instance;
    }

    @Override
    public final void onLoaded(InterstitialWrapper interstitialWrapper) {
        InterstitialManager interstitialManager = InterstitialManager.instance;
        InterstitialManager.loading = false;
        AdLog.i("Interstitial loaded");
        InterstitialManager.loadedAd = interstitialWrapper;
        if (InterstitialManager.paidEventListener != null) {
            InterstitialWrapper interstitialWrapper2 = InterstitialManager.loadedAd;
            Activity context = this.activity;
            PaidEventListener listener = PaidEventListener.LISTENER;
            // The paid-event listener is attached when debug mode is on, or otherwise when
            // VersionConfig for "paidEvent" answers isBlocked(true) with true.
            if (!AdLog.debugMode ? new VersionConfig(context, "paidEvent").isBlocked(true) : true) {
                interstitialWrapper2.ad.setOnPaidEventListener(listener);
            }
        }
        AdCallback adCallback = InterstitialManager.showCallback;
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        // The list is not cleared here, so each action runs again on every later successful load.
        for (Function0<Unit> action : InterstitialManager.pendingActions) {
            action.invoke();
        }
        if (InterstitialManager.showWhenLoaded) {
            AdLog.i("Interstitial showing by showWhenLoaded param");
            // Passing false makes the runnable reset showWhenLoaded, so a later load does not show
            // again; show also rechecks that the app is in the foreground.
            InterstitialManager.instance.show(this.activity, InterstitialManager.showCallback, false);
        }
    }
}
