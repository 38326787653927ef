package app.ads2;

import com.google.android.gms.ads.appopen.AppOpenAd;

// An app-open ad that has loaded, with its ad unit id.
public final class LoadedAppOpenAd extends AppOpenAd {
    public final AppOpenAdBinder binder;
    public final String adUnitId;

    /**
     * Keeps the binder it wraps and the ad unit id it was loaded for.
     */
    public LoadedAppOpenAd(AppOpenAdBinder binder, String adUnitId) {
        this.binder = binder;
        this.adUnitId = adUnitId;
    }
}
