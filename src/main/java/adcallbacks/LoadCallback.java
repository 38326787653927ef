package adcallbacks;

import ads.InterstitialWrapper;

import wrappers.AdErrorWrapper;

/**
 * The result of one interstitial load.
 */
public abstract class LoadCallback {
    /**
     * Receives the ad once the load succeeds.
     */
    public abstract void onLoaded(InterstitialWrapper ad);

    /**
     * Receives the error when the load gives no ad.
     */
    public abstract void onLoadFailed(AdErrorWrapper error);
}
