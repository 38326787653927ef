/*
 * Adapts binder-style load results to an AppOpenAd.AppOpenAdLoadCallback: a failure is converted
 * with toLoadAdError, a success wraps the binder with the ad unit ID in a LoadedAppOpenAd, and
 * status changes are ignored.
 */
package app.ads2;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Wraps an {@link AppOpenAd.AppOpenAdLoadCallback} to expose an {@link AppOpenAd} via a
 * {@link AppOpenAdBinder}.
 */
public final class AppOpenLoadCallbackAdapter extends AppOpenAdLoadCallbackStub {

    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final String adUnitId;

    public AppOpenLoadCallbackAdapter(AppOpenAd.AppOpenAdLoadCallback loadCallback, String adUnitId) {
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdLoadFailed(AdErrorParcel adError) {
        // With a null callback, failures and successes are both dropped silently.
        if (loadCallback != null) {
            loadCallback.onAdFailedToLoad(adError.toLoadAdError());
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAdBinder appOpenAd) {
        if (loadCallback != null) {
            loadCallback.onAdLoaded(new LoadedAppOpenAd(appOpenAd, adUnitId));
        }
    }

    @Override
    public final void onStatusChanged(int status) {
        // No-op.
    }
}
