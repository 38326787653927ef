package com.ixvoro.boost.global;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import ads.AdSettings;
import ads.InterstitialWrapper;
import app.ads.InterstitialManager;
import app.attribution.BatteryReceiver;
import app.attribution.DeviceStatus;
import app.subscription.AdManager;
import app.subscription.BillingManager;
import app.subscription.BillingSetupListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.ads.library.AppLifeStateObserver;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

// Base of the screen tests (its name is not a test's): resets the static state that Robolectric
// keeps from one test to the next, as a fresh process would have it.
public abstract class Screens {
    /**
     * Set again before every test.
     */
    public Application app;

    @Before
    public void freshProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AppClass's billing start-up answers on its client's thread: let it finish first
        if (BillingManager.instance != null && BillingManager.instance.billingClient != null) {
            settle(BillingManager.instance);
        }
        // Every ad flag goes back to false, as in a new process.
        AdSettings.initStarted = AdSettings.organic = AdSettings.blocked = AdSettings.initialized = false;
        AdSettings.callbacks.clear();
        AdManager.ad = null;
        AdManager.loaded = false;
        AdManager.pendingCallbacks.clear();
        InterstitialManager.loadedAd = null;
        InterstitialManager.showCallback = null;
        InterstitialManager.showWhenLoaded = InterstitialManager.loadFailed = false;
        InterstitialManager.reuseLoadedAd = InterstitialManager.loading = false;
        InterstitialWrapper.adsBlocked = InterstitialWrapper.ready = InterstitialWrapper.loading = false;
        // Tests start with the app counted as in the foreground.
        AppLifeStateObserver.isForeground = true;
        // Cleared after settling; a test that needs billing calls billing().
        BillingManager.instance = null;
        BatteryReceiver.instance = null;
        // commit, not apply, so the next screen reads empty prefs.
        DeviceStatus.prefs.edit().clear().commit();
        DeviceStatus.pendingContentType = null;
        DeviceStatus.chargeTimeInfo = null;
    }

    // the subscription manager as AppClass sets it up, its store selling the SKUs given
    public BillingManager billing(String... skus) throws Exception {
        // Published as the instance before set-up, so screens created later find this manager.
        BillingManager m = BillingManager.instance = new BillingManager(app);
        // "month" is the only SKU the manager asks about.
        m.skuList.add("month");
        m.billingClient = new b_2(true, app, m.purchasesListener);
        for (String sku : skus) {
            // Each string is the JSON of one SkuDetails, e.g. {"productId":"month",...}.
            m.billingClient.skuDetails.add(new SkuDetails(sku));
        }
        m.billingClient.g(new BillingSetupListener(m));
        settle(m);
        return m;
    }

    static void settle(BillingManager m) throws Exception {
        // Each round waits for an empty task on q and then runs the main looper. Three rounds let
        // replies pass back and forth between the two up to three times.
        for (int k = 0; k < 3; k++) {
            m.billingClient.q.submit(() -> null).get();
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // the next screen the activity opened (null if none)
    public static Intent next(Activity a) {
        // Robolectric removes the intent it returns. A second call gives the next started screen,
        // or null.
        return shadowOf(a).getNextStartedActivity();
    }

    public static String className(Intent i) {
        // Null-safe, so assertEquals can compare against "no screen".
        return i == null ? null : i.getComponent().getClassName();
    }
}
