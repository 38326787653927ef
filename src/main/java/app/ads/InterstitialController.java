/*
 * Contract for an interstitial ad controller: app lifecycle hooks plus preloading and showing an
 * ad.
 */
package app.ads;

import android.app.Activity;

import app.subscription.AdCallback;

public interface InterstitialController {
    void onAppBackground();

    void onAppForeground();

    void preload(Activity activity, String str);

    void show(Activity activity, AdCallback adCallback, boolean z);
}
