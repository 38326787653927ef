/*
 * Holds back an interstitial load until ad initialization finishes. As an AdSettings.InitCallback
 * it receives the block decision, copies it into InterstitialWrapper's static state, and then
 * starts the load with the unit key and callbacks captured at construction.
 */
package ads;

import android.content.Context;

import adcallbacks.LoadCallback;

import app.ads.InterstitialManager;

public final class DeferredLoader implements AdSettings.InitCallback {
    public final Context context;
    public final String unitKey;
    public final AdLoadListener callback;
    public final LoadCallback loadCallback;

    public DeferredLoader(final Context context, final String unitKey, final LoadCallback loadCallback) {
        this.context = context;
        this.unitKey = unitKey;
        // The listener is read from InterstitialManager.requestOptions once, here; later changes
        // to that field do not reach this loader.
        this.callback = InterstitialManager.requestOptions;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onInitialized(Boolean blocked) {
        InterstitialWrapper.adsBlocked = blocked;
        InterstitialWrapper.ready = true;
        InterstitialWrapper.load(context, unitKey, callback, loadCallback);
    }
}
