package callbacks;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.ixvoro.boost.global.ui.MainActivity;
import com.ixvoro.boost.global.ui.noads.NoAdsActivity;
import com.ixvoro.boost.global.ui.policy.PrivacyPoliceActivity;
import com.ixvoro.boost.global.ui.splash.SplashActivity;

import app.subscription.BillingManager;

/**
 * Observes the splash's adReadyData while the splash is visible. Once the splash has finished
 * (BackgroundTask) it opens the next screen: the privacy policy on the first run, the main screen
 * for a subscriber, else the paywall.
 */
public final class AdEventListener implements Observer<Boolean> {

    public final SplashActivity activity;

    public AdEventListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean ready) {
        // An ad that is only loaded keeps the splash waiting for its close
        if (!Boolean.TRUE.equals(ready) || !activity.splashFinished || activity.isFinishing()) {
            // The isFinishing() check means a second true after finish() below opens nothing more.
            return;
        }
        // The first run is recorded before the policy opens, so the policy screen is shown only
        // once.
        SharedPreferences prefs = activity.getSharedPreferences("splash", 0);
        Intent next;
        if (!prefs.getBoolean("privacy_shown", false)) {
            prefs.edit().putBoolean("privacy_shown", true).apply();
            next = new Intent(activity, PrivacyPoliceActivity.class);
        } else {
            // The billing manager is created on first need, with the splash as its context.
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager(activity);
            }
            if (BillingManager.instance.hasSubscription()) {
                next = new Intent(activity, MainActivity.class);
            } else {
                next = new Intent(activity, NoAdsActivity.class);
                next.putExtra("from_splash", true);
            }
        }
        activity.startActivity(next);
        // The splash finishes after starting the next screen, so back does not return to it.
        activity.finish();
    }
}
