/*
 * Runs on the main thread for each InterstitialManager.show call and decides the outcome.
 * Subscribers and failed loads are completed as dismissed. A loaded ad is shown, or dismissed at
 * once while ads are blocked. With no ad, the caller either waits for the load or is completed
 * now.
 */
package app.ads;

import android.app.Activity;

import app.subscription.AdCallback;
import app.subscription.BillingManager;

import ads.FullScreenListener;
import ads.InterstitialWrapper;

import logging.AdLog;

public final class ShowInterstitialRunnable implements Runnable {
    public final Activity activity;
    public final AdCallback callback;
    public final boolean showWhenLoaded;

    public ShowInterstitialRunnable(Activity activity, AdCallback adCallback, boolean z) {
        this.activity = activity;
        this.callback = adCallback;
        this.showWhenLoaded = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        AdCallback adCallback = this.callback;
        boolean z = this.showWhenLoaded;
        if (BillingManager.instance == null) {
            BillingManager.instance = new BillingManager(activity);
        }
        BillingManager billingManager = BillingManager.instance;
        // Premium users and failed loads both fall through to onAdDismissed when a callback exists.
        if (billingManager.hasSubscription()) {
            if (adCallback == null) {
                return;
            }
        } else if (InterstitialManager.loadFailed) {
            if (adCallback == null) {
                return;
            }
        } else {
            // Recorded for PreloadCallback, which shows the ad on load, and dismisses the caller
            // on failure, only while this is true.
            InterstitialManager.showWhenLoaded = z;
            AdLog.i("Interstitial = " + InterstitialManager.loadedAd);
            InterstitialWrapper interstitialWrapper = InterstitialManager.loadedAd;
            if (interstitialWrapper != null) {
                FullScreenCallback fullScreenCallback = new FullScreenCallback(adCallback);
                // The caller's callback is wrapped in FullScreenCallback, so dismissal, failure
                // and showing update shared state before reaching it.
                interstitialWrapper.ad.setFullScreenContentCallback(new FullScreenListener(fullScreenCallback));
                InterstitialWrapper interstitialWrapper2 = InterstitialManager.loadedAd;
                // While ads are blocked, the dismissal callback is fired directly, giving the
                // caller the same completion path without showing anything.
                if (InterstitialWrapper.adsBlocked) {
                    interstitialWrapper2.ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
                } else {
                    interstitialWrapper2.ad.show(activity);
                }
                // The ad is single-use; it is dropped right after showing, so the next show needs
                // a new load.
                InterstitialManager.loadedAd = null;
                return;
            }
            // When waiting for the load to show, completion is deferred to the load callback
            // (none comes while ads are blocked).
            if (z && !InterstitialWrapper.adsBlocked || adCallback == null) {
                return;
            }
        }
        adCallback.onAdDismissed();
    }
}
