/*
 * SplashActivity runs until it starts its next screen, and the test checks where it routes. A
 * first run goes to PrivacyPoliceActivity, whose OK button leads to MainActivity. Once
 * privacy_shown is set, the splash opens NoAdsActivity with from_splash true. Once
 * has_subscription is also true, it opens MainActivity. Both flags are committed synchronously
 * before the launch that should read them.
 */
package com.ixvoro.boost.global;

import static org.junit.Assert.*;

import android.content.Intent;

import com.ixvoro.boost.global.ui.MainActivity;
import com.ixvoro.boost.global.ui.noads.NoAdsActivity;
import com.ixvoro.boost.global.ui.policy.PrivacyPoliceActivity;
import com.ixvoro.boost.global.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Start and routing, privacy acceptance
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest extends Screens {

    // runs the splash until it opens its next screen (the wait runs on its own thread)
    Intent leaveSplash(SplashActivity[] out) throws Exception {
        // The activity is handed back through the array, so callers can inspect the splash after
        // it hands over.
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        out[0] = a;
        Intent next = null;
        // The loop polls up to 300 times with 50 ms sleeps, about 15 seconds of real time. Each
        // pass idles the main looper so work posted from the splash's own thread can run. It
        // returns null if nothing starts.
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            Thread.sleep(50);
            next = next(a);
        }
        return next;
    }

    @Test
    public void firstRunShowsPrivacyThenMain() throws Exception {
        SplashActivity[] s = new SplashActivity[1];
        Intent next = leaveSplash(s);
        assertEquals(PrivacyPoliceActivity.class.getName(), className(next));
        // splashFinished must be set by the hand-over, and the null next() below shows only one
        // screen was started.
        assertTrue(s[0].splashFinished);
        assertTrue(s[0].isFinishing());
        assertNull(next(s[0]));

        // The privacy screen is built from the exact intent the splash started, so any extras
        // reach it.
        PrivacyPoliceActivity p = Robolectric.buildActivity(PrivacyPoliceActivity.class, next).setup().get();
        p.findViewById(R.id.okBtn).performClick();
        assertEquals(MainActivity.class.getName(), className(next(p)));
        assertTrue(p.isFinishing());
    }

    @Test
    public void laterRunsShowPaywallOrMainForSubscriber() throws Exception {
        app.getSharedPreferences("splash", 0).edit().putBoolean("privacy_shown", true).commit();
        SplashActivity[] s = new SplashActivity[1];
        Intent next = leaveSplash(s);
        assertEquals(NoAdsActivity.class.getName(), className(next));
        assertTrue(next.getBooleanExtra("from_splash", false));

        app.getSharedPreferences("subscription", 0).edit().putBoolean("has_subscription", true).commit();
        // This is a second launch in the same test, and leaveSplash overwrites s[0] with the new
        // splash.
        assertEquals(MainActivity.class.getName(), className(leaveSplash(s)));
    }
}
