/*
 * Subclasses handle three events: a failure parcel, a loaded binder, or a status code.
 */
package app.ads2;

// Receives the app-open load events.
public abstract class AppOpenAdLoadCallbackStub {
    public abstract void onAdLoadFailed(AdErrorParcel adError);

    public abstract void onAdLoaded(AppOpenAdBinder appOpenAd);

    public abstract void onStatusChanged(int status);
}
