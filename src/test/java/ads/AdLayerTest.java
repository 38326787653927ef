/*
 * Robolectric tests that drive the interstitial layer through its static managers and check what
 * reaches a screen's callback. Before each test, reset clears the static state of AdSettings,
 * AdManager, InterstitialManager, InterstitialWrapper and the init task list, builds a fresh
 * activity, creates the library's Firebase app and sets an empty remote-config JSON. Remote config
 * is steered through config, which clears the cached copies so the next read sees the new JSON.
 * Posted work runs only when idle drains the main looper, so an assertion placed before idle sees
 * only what happened synchronously.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adcallbacks.LoadCallback;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.widget.m_2;

import app.ads.InterstitialManager;
import app.ads.PaidEventListener;
import app.subscription.AdCallback;
import app.subscription.AdLoadRunnable;
import app.subscription.AdManager;
import app.subscription.AdUnitType;
import app.subscription.BillingManager;

import com.ads.library.AppLifeStateObserver;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import consent.ConsentManager;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import provider.ProviderInitializer;
import startup.FirebaseAppHolder;
import startup.InitRegistry;
import versioning.VersionConfig;
import wrappers.AdErrorWrapper;

// The interstitial layer: remote-config gate, init chain, preload, show and close.
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    Activity act;

    // counts what reaches a screen's ad callback
    static class Calls implements AdCallback {
        /**
         * Tests expect exactly 1 or 0 in these counters, which shows that a callback fires once
         * and never twice.
         */
        int loaded, shown, dismissed;
        public void onAdDismissed() { dismissed++; }
        public void onAdLoaded() { loaded++; }
        public void onShown() { shown++; }
    }

    @Before
    public void reset() {
        // These static fields keep their values from one test to the next, so each is put back
        // here before a test reads it.
        AdSettings.initStarted = AdSettings.organic = AdSettings.blocked = AdSettings.initialized = false;
        AdSettings.callbacks.clear();
        AdManager.ad = null;
        AdManager.loaded = false;
        AdManager.pendingCallbacks.clear();
        InterstitialManager.loadedAd = null;
        InterstitialManager.showCallback = null;
        InterstitialManager.showWhenLoaded = InterstitialManager.loadFailed = false;
        InterstitialManager.reuseLoadedAd = InterstitialManager.loading = false;
        InterstitialManager.paidEventListener = null;
        InterstitialWrapper.adsBlocked = InterstitialWrapper.ready = InterstitialWrapper.loading = false;
        InitRegistry.tasks.clear();
        // Tests start in the foreground; noShowInBackground sets this to false to check that no
        // show happens.
        AppLifeStateObserver.isForeground = true;
        BillingManager.instance = null;
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // The library's Firebase app has to exist before config looks it up, because
        // FirebaseApp.getInstance throws for an unknown name.
        new ProviderInitializer().init(act);
        config("{}");
    }

    // the remote-config JSON of this app, as the next read sees it
    static void config(String json) {
        // VersionConfig fills cache only while it is null and copies it into m_2.R only while that
        // is null, so both are cleared or an earlier JSON would still be read.
        VersionConfig.cache = null;
        m_2.R = null;
        // The JSON is set as a remote-config default under the parameter VersionConfig reads, the
        // package name with dots turned into underscores.
        FirebaseRemoteConfig.getInstance(FirebaseApp.getInstance(FirebaseAppHolder.appName))
                .setDefaultsAsync(Collections.singletonMap("com_ixvoro_boost_global", json));
    }

    static void idle() {
        // Runs the tasks queued on the paused main looper, so posted loads and callbacks finish
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the layer brought up as the splash does, and this screen's preload
    void up() {
        // Start plus consent is the bring-up; after idle the preload has run, which
        // preloadKeepsAnAdForTheScreen checks through loadedAd.
        AdManager.start(act);
        ConsentManager.requestConsent(act);
        idle();
    }

    @Test
    public void splashAdLoadsShowsAndCloses() {
        Calls splash = new Calls();
        AdManager.start(act);
        ConsentManager.requestConsent(act);
        AdManager.instance.whenAdReady(AdUnitType.INSTANCE);
        AdManager.instance.whenAdReady(new AdLoadRunnable(act, splash, true));
        // Both ready requests are only queued so far, so no ad is set until the looper runs.
        assertNull(AdManager.ad);
        idle();
        assertTrue(AdSettings.initialized);
        assertFalse(AdSettings.blocked);
        // After idle the splash callback sees one load, one show and one dismiss, and the kept ad
        // has been used up.
        assertSame(InterstitialManager.instance, AdManager.ad);
        assertEquals(1, splash.loaded);
        assertEquals(1, splash.shown);
        assertEquals(1, splash.dismissed);
        assertNull(InterstitialManager.loadedAd);
    }

    @Test
    public void blockedByRemoteConfigLoadsNothingAndStillCloses() {
        // With block set to true nothing loads and nothing shows, but the splash still gets its
        // one dismiss.
        config("{\"block\":true}");
        Calls splash = new Calls();
        up();
        AdManager.instance.whenAdReady(new AdLoadRunnable(act, splash, true));
        idle();
        assertTrue(AdSettings.blocked);
        assertTrue(InterstitialWrapper.adsBlocked);
        assertNull(InterstitialManager.loadedAd);
        assertEquals(0, splash.shown);
        assertEquals(1, splash.dismissed);
    }

    @Test
    public void blockDecisionReadsVersionKeysAndOrganicFlag() {
        // Each row holds remote-config JSON, the organic flag from attribution and the expected
        // blocked result after AdsInitTask runs.
        String[][] cases = {
                {"{\"1\":true}", "false", "true"},
                {"{\"v1\":{\"block_ads\":true,\"block_organic\":false}}", "false", "true"},
                {"{\"v1\":{\"block_ads\":false,\"block_organic\":true}}", "true", "true"},
                {"{\"v1\":{\"block_ads\":false,\"block_organic\":true}}", "false", "false"},
                // an entry with one flag: the other counts as false
                {"{\"v1\":{\"block_organic\":true}}", "true", "true"},
                {"{\"2\":true,\"v2\":{\"block_ads\":true,\"block_organic\":true}}", "true", "false"},
                {"not json", "true", "false"},
        };
        // config clears the caches on each pass, so no row reads the JSON of the row before; c[0]
        // is the assertion message and names the row that failed.
        for (String[] c : cases) {
            config(c[0]);
            AdSettings.organic = Boolean.parseBoolean(c[1]);
            new AdsInitTask(act).invoke();
            // Rows three and four share one JSON with block_organic set, so an organic user is
            // blocked and a non-organic one is not; the rows keyed 1 or v1 block, while the row
            // keyed 2 and v2 does not.
            assertEquals(c[0], Boolean.parseBoolean(c[2]), AdSettings.blocked);
        }
        // a stored organic flag wins over the attribution's
        act.getSharedPreferences("com.admob.adinfo", 0).edit().putBoolean("is_organic", false).commit();
        // Row three's JSON blocks organic users, but the stored false overrides the organic true
        // set just below, so blocked stays false.
        config(cases[2][0]);
        AdSettings.organic = true;
        new AdsInitTask(act).invoke();
        assertFalse(AdSettings.blocked);
    }

    @Test
    public void preloadKeepsAnAdForTheScreen() {
        up();
        // The preload that ran during up kept an ad for the default unit.
        assertEquals("ca-app-pub-0000000000000000/0000000000", InterstitialManager.loadedAd.ad.getAdUnitId());
        Calls progress = new Calls();
        // The screen's show uses the kept ad, and the close clears loadedAd.
        AdManager.loadAd(act, progress);
        idle();
        assertEquals(1, progress.shown);
        assertEquals(1, progress.dismissed);
        assertNull(InterstitialManager.loadedAd);
    }

    @Test
    public void screenWithoutSplashStillGetsItsClose() {
        Calls screen = new Calls();
        // Neither start nor consent has run, yet after idle the screen is still dismissed once and
        // AdManager counts as loaded.
        AdManager.loadAd(act, screen);
        idle();
        assertTrue(AdManager.loaded);
        assertEquals(1, screen.dismissed);
    }

    @Test
    public void subscriberGetsNoAdButTheClose() {
        // With a stored subscription, up loads nothing and the screen gets its dismiss without a
        // show.
        act.getSharedPreferences("subscription", 0).edit().putBoolean("has_subscription", true).commit();
        up();
        Calls progress = new Calls();
        AdManager.loadAd(act, progress);
        idle();
        assertNull(InterstitialManager.loadedAd);
        assertEquals(0, progress.shown);
        assertEquals(1, progress.dismissed);
    }

    @Test
    public void noShowInBackground() {
        up();
        AppLifeStateObserver.isForeground = false;
        Calls progress = new Calls();
        AdManager.loadAd(act, progress);
        // In the background the dismiss arrives at once, before idle; after idle nothing has shown
        // and the preloaded ad is still kept.
        assertEquals(1, progress.dismissed);
        idle();
        assertEquals(0, progress.shown);
        assertNotNull(InterstitialManager.loadedAd);
    }

    @Test
    public void failedLoadClosesAShowOnce() {
        up();
        // Cleared so the failing preload below is the only load under way.
        InterstitialManager.loadedAd = null;
        // an empty unit id fails to load; the show asked meanwhile closes once
        InterstitialManager.instance.preload(act, "");
        Calls progress = new Calls();
        AdManager.loadAd(act, progress);
        idle();
        // The failure is recorded in loadFailed, and the show that was waiting is dismissed
        // exactly once.
        assertTrue(InterstitialManager.loadFailed);
        assertEquals(1, progress.dismissed);
        // a splash show waiting for a load that fails closes too
        InterstitialManager.instance.preload(act, "");
        Calls splash = new Calls();
        AdManager.instance.whenAdReady(new AdLoadRunnable(act, splash, true));
        idle();
        assertEquals(1, splash.dismissed);
        // The second failed load dismisses only the splash; the earlier screen's count stays at 1.
        assertEquals(1, progress.dismissed);
    }

    @Test
    public void paidEventsReachTheAppListener() {
        AdValue[] got = new AdValue[1];
        // The app's listener is set before up so that the preloaded ad is wired to it.
        InterstitialManager.paidEventListener = v -> got[0] = v;
        up();
        OnPaidEventListener relay = InterstitialManager.loadedAd.ad.getOnPaidEventListener();
        // The ad carries the shared relay, and the relay passes each AdValue to the app's listener
        // as the same object.
        assertSame(PaidEventListener.LISTENER, relay);
        AdValue value = new AdValue(1, "USD", 1500);
        relay.onPaidEvent(value);
        assertSame(value, got[0]);
        // switched off by remote config
        config("{\"paidEvent\":false}");
        InterstitialManager.loadedAd = null;
        // Consent alone runs the preload again, and with paidEvent set to false the new ad has no
        // paid-event listener.
        ConsentManager.requestConsent(act);
        idle();
        assertNull(InterstitialManager.loadedAd.ad.getOnPaidEventListener());
    }

    @Test
    public void adUnitFromRemoteConfig() {
        InterstitialWrapper[] got = new InterstitialWrapper[1];
        AdErrorWrapper[] failed = new AdErrorWrapper[1];
        LoadCallback result = new LoadCallback() {
            public void onLoaded(InterstitialWrapper ad) { got[0] = ad; }
            public void onLoadFailed(AdErrorWrapper error) { failed[0] = error; }
        };
        // An interstitial key in the JSON replaces the id given to load, so "d" becomes the
        // configured unit.
        config("{\"interstitial\":\"ca-app-pub-x/1\"}");
        InterstitialWrapper.load(act, "d", new AdLoadListener(), result);
        idle();
        assertEquals("ca-app-pub-x/1", got[0].ad.getAdUnitId());
        // an empty override keeps the given id; an empty id fails to load
        config("{\"interstitial\":\"\"}");
        InterstitialWrapper.load(act, "", new AdLoadListener(), result);
        idle();
        // Type 1 is the load step, as AdErrorWrapper defines it, and the loading flag is cleared
        // after the failure.
        assertEquals(1, failed[0].type);
        assertFalse(InterstitialWrapper.loading);
    }

    @Test
    public void appVersionRecordedOnFirstStart() {
        SharedPreferences prefs = act.getSharedPreferences("com.admob.adinfo", 0);
        // On a first start with Robolectric's default install time, the recorded value is "1".
        AdsInit.initAds(act);
        assertEquals("1", prefs.getString("app_version", null));
        // a later install records its version name
        prefs.edit().clear().commit();
        AdSettings.initStarted = false;
        // With the preferences cleared and initStarted reset, initAds runs again; with the install
        // time moved to now, it records the version name "1.0".
        shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName()).firstInstallTime = System.currentTimeMillis();
        AdsInit.initAds(act);
        assertEquals("1.0", prefs.getString("app_version", null));
    }
}
