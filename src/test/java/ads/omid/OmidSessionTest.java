/*
 * Robolectric tests for the OMID adapter, checking how the OMID_ENABLED flag in the shared
 * AdSettings flag store gates SDK activation, session creation and session control. The first test
 * covers one-time activation and the device, screen and display state it wires up. The second
 * covers which arguments yield an HTML or JavaScript session and how they map onto the session
 * config and context. The third drives one session through its wrapped handle. setUp resets the
 * SDK's activated state, the flag map and the device monitor's observer, because all three are
 * static and would otherwise carry over between tests.
 */
package ads.omid;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdFlags;
import ads.AdSettings;
import ads.AppStateTracker;
import ads.ContextKind;
import ads.CreativeInfo;
import ads.CreativeKind;
import ads.DefaultOmidSession;
import ads.DeviceMonitor;
import ads.DisplayInfo;
import ads.EventOwner;
import ads.ImpressionInfo;
import ads.ImpressionTiming;
import ads.ScreenStateTracker;
import sdk.OmidSdk;
import wrapper.ObjectHolder;
import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class OmidSessionTest {
    /**
     * The same application instance is expected to end up as the stored context of the app and
     * screen state trackers after initialize.
     */
    Application app = RuntimeEnvironment.getApplication();
    OmidAdapter omid = new OmidAdapter();

    @Before
    public void setUp() {
        OmidSdk.state.activated = false;
        // With no flag entry, the second and third tests still expect initialize and session
        // creation to succeed, so only an explicit false turns OMID off.
        AdSettings.instance.flagStore.values.clear();
        // Nulling the observer lets the first test see that initialize registered one.
        DeviceMonitor.getInstance().settingsObserver = null;
    }

    void flag(boolean on) {
        AdSettings.instance.flagStore.values.put(AdFlags.OMID_ENABLED, on);
    }

    @Test
    public void initializeActivatesOnceWhenFlagOn() {
        flag(false);
        assertFalse(omid.initialize(app));
        assertFalse(OmidSdk.state.activated);
        // With the flag off, getVersion answers null instead of the SDK version string.
        assertNull(omid.getVersion(app));
        flag(true);
        assertEquals("a.1.3.3-google_20200416", omid.getVersion(app));
        assertTrue(omid.initialize(app));
        assertTrue(OmidSdk.state.activated);
        Object observer = DeviceMonitor.getInstance().settingsObserver;
        assertNotNull(observer);
        assertSame(app, AppStateTracker.instance.context);
        assertSame(app, ScreenStateTracker.instance.context);
        // The density is taken from the app's display metrics; a delta of 0 demands the exact
        // float.
        assertEquals(app.getResources().getDisplayMetrics().density, DisplayInfo.density, 0f);
        assertNotNull(DisplayInfo.windowManager);
        // A repeated initialize still reports true, but it must not register a new settings
        // observer, so the same instance is checked.
        assertTrue(omid.initialize(app));
        assertSame(observer, DeviceMonitor.getInstance().settingsObserver);
    }

    @Test
    public void sessionsAreCreatedOnlyWhenActiveAndValid() {
        WebView web = new WebView(app);
        ImpressionInfo onePixel = new ImpressionInfo("onePixel");
        // Before initialize no session is made, even for arguments that succeed afterwards.
        assertNull(omid.createHtmlSession("v1", web, "native", onePixel, new CreativeInfo("video"), "ref"));
        omid.initialize(app);
        DefaultOmidSession html = (DefaultOmidSession) ObjectHolder.unwrap(
                omid.createHtmlSession("v1", web, "native", onePixel, new CreativeInfo("video"), "ref"));
        // A "video" creative gives VIDEO kind and "onePixel" gives ONE_PIXEL timing; with owner
        // "native", media events are owned natively while impressions stay with JavaScript.
        assertEquals(CreativeKind.VIDEO, html.config.creativeKind);
        assertEquals(ImpressionTiming.ONE_PIXEL, html.config.impressionTiming);
        assertEquals(EventOwner.JAVASCRIPT, html.config.impressionOwner);
        assertEquals(EventOwner.NATIVE, html.config.mediaEventsOwner);
        // The partner name is not an argument of createHtmlSession and comes out fixed, while the
        // first argument becomes the partner version.
        assertEquals("Google", html.context.partner.name);
        assertEquals("v1", html.context.partner.version);
        assertSame(web, html.context.webView);
        assertEquals("ref", html.context.referenceData);
        assertEquals(ContextKind.HTML, html.context.kind);
        // An unrecognised owner string or a "banner" creative makes createHtmlSession return null.
        assertNull(omid.createHtmlSession("v1", web, "other", onePixel, new CreativeInfo("video"), "ref"));
        assertNull(omid.createHtmlSession("v1", web, "native", onePixel, new CreativeInfo("banner"), "ref"));

        // The JavaScript variant takes the partner name as an argument and accepts "other" as
        // owner, giving NONE for media events; an unrecognised impression info gives UNSPECIFIED
        // timing, and a null reference is allowed.
        DefaultOmidSession js = (DefaultOmidSession) ObjectHolder.unwrap(omid.createJavascriptSession(
                "v2", web, "other", "Partner", new ImpressionInfo("x"), new CreativeInfo("htmlDisplay"), null));
        assertEquals("Partner", js.context.partner.name);
        assertEquals(ContextKind.JAVASCRIPT, js.context.kind);
        assertEquals(ImpressionTiming.UNSPECIFIED, js.config.impressionTiming);
        assertEquals(EventOwner.NONE, js.config.mediaEventsOwner);
        // A null owner is rejected.
        assertNull(omid.createJavascriptSession("v2", web, null, "P", onePixel, new CreativeInfo("video"), null));
        // Turning the flag off after initialize is enough to stop new sessions.
        flag(false);
        assertNull(omid.createJavascriptSession("v2", web, "native", "P", onePixel, new CreativeInfo("video"), null));
    }

    @Test
    public void sessionIsDrivenThroughItsHandle() {
        omid.initialize(app);
        ObjectWrapper handle = omid.createHtmlSession("v", new WebView(app), "native", new ImpressionInfo("beginToRender"), new CreativeInfo("nativeDisplay"), "");
        DefaultOmidSession session = (DefaultOmidSession) ObjectHolder.unwrap(handle);
        View ad = new View(app), cover = new View(app);
        // While the flag is off, registering a view and starting the session have no effect.
        flag(false);
        omid.registerAdView(handle, ad);
        omid.startSession(handle);
        assertNull(session.adView);
        assertFalse(session.started);
        flag(true);
        omid.registerAdView(handle, ad);
        omid.addObstruction(handle, cover);
        // Adding the same obstruction twice keeps a single entry.
        omid.addObstruction(handle, cover);
        omid.startSession(handle);
        assertSame(ad, session.adView);
        assertEquals(1, session.obstructions.size());
        assertTrue(session.started);
        omid.finishSession(handle);
        assertTrue(session.finished);
        // Once finished, registering an ad view clears the view and the obstruction list instead
        // of setting them.
        omid.registerAdView(handle, ad);
        assertNull(session.adView);
        assertTrue(session.obstructions.isEmpty());
    }
}
