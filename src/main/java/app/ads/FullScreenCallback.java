/*
 * Bridges full-screen ad events to the caller's AdCallback and to InterstitialManager's shared
 * static state. Dismissal and failure both drop the stored loadedAd so the next show needs a fresh
 * preload, and a failure reaches the caller as a dismissal.
 */
package app.ads;

import app.subscription.AdCallback;

import ads.FullScreenCallbacks;

import logging.AdLog;

import wrappers.AdErrorWrapper;

public final class FullScreenCallback extends FullScreenCallbacks {

    /**
     * May be null; every handler checks it before calling.
     */
    public final AdCallback callback;

    public FullScreenCallback(AdCallback adCallback) {
        this.callback = adCallback;
    }

    @Override
    public final void onDismissed() {
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdDismissed();
        }
        InterstitialManager interstitialManager2 = InterstitialManager.instance;
        InterstitialManager interstitialManager3 = InterstitialManager.instance;
        InterstitialManager.loadedAd = null;
    }

    @Override
    public final void onFailed(AdErrorWrapper error) {
        InterstitialManager interstitialManager = InterstitialManager.instance;
        InterstitialManager.loadedAd = null;
        AdLog.i("Interstitial error = " + error);
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdDismissed();
        }
    }

    @Override
    public final void onShown() {
        // Clearing it keeps a later PreloadCallback.onLoaded from showing another ad for the same
        // request.
        InterstitialManager.showWhenLoaded = false;
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onShown();
        }
    }
}
