/*
 * AdsHost that AdManager.start gives to AdRequestTask. It carries the activity and a debugMode
 * that is fixed at false.
 */
package app.subscription;

import android.app.Activity;

import ads.init.AdsHost;

public final class AdInitializer implements AdsHost {

    public final boolean debugMode;
    public final Activity activity;

    public AdInitializer(Activity activity) {
        this.activity = activity;
        this.debugMode = false;
    }

}
