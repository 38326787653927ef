package consent;

import android.app.Activity;

import app.subscription.AdManager;
import app.subscription.LoadAdCallback;

/**
 * Called by each ad screen before its ad. No consent form exists in the project, so this starts
 * the screen's ad requests: the interstitial is preloaded (queued until the ad layer is up).
 */
public final class ConsentManager {
    public static final ConsentManager instance = new ConsentManager();

    public static void requestConsent(Activity activity) {
        // start() runs before AdManager.instance is read on the next line.
        AdManager.start(activity);
        AdManager.instance.whenAdReady(new LoadAdCallback(activity));
    }
}
