/*
 * Each receiver's onReceive is called directly with the application context. The test then checks,
 * through Robolectric shadows, what the call left behind: the posted notification and its tap
 * intent, the started activity, or AppLifeStateObserver's static foreground flag. Two tests first
 * resolve the broadcast through the package manager, which shows the manifest routes it to that
 * receiver. Screens does not clear AppLifeStateObserver's callback list, so the foreground test
 * empties it itself before and after.
 */
package com.ixvoro.boost.global;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.ads.library.AppLifeStateObserver;
import com.ixvoro.boost.global.receivers.AlarmBroadCastReceiver;
import com.ixvoro.boost.global.receivers.AppListener;
import com.ixvoro.boost.global.receivers.BoosterReceiver;
import com.ixvoro.boost.global.receivers.JunkReceiver;
import com.ixvoro.boost.global.receivers.PowerConnectedReceiver;
import com.ixvoro.boost.global.ui.MainActivity;
import com.ixvoro.boost.global.ui.splash.SplashActivity;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// Reminder, charger opens the app, foreground tracking, package events and no-op receivers
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest extends Screens {
    /**
     * Counts runs of the start callback that the foreground test registers. JUnit makes a new
     * instance for each test, so the count starts at zero.
     */
    int starts;

    // the manifest's receivers for a broadcast
    List<ResolveInfo> receivers(Intent i) {
        return app.getPackageManager().queryBroadcastReceivers(i, 0);
    }

    @Test
    public void reminderNotificationOpensSplash() {
        new AlarmBroadCastReceiver().onReceive(app, new Intent());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).size());
        assertEquals("com.booster.channel", shadowOf(nm).getNotification(0).getChannelId());
        // contentIntent is a PendingIntent, and its shadow returns the intent it wraps, which must
        // target SplashActivity.
        Intent tap = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), className(tap));
    }

    @Test
    public void chargerOpensMainScreen() {
        Intent power = new Intent(Intent.ACTION_POWER_CONNECTED);
        // The first receiver that resolves for ACTION_POWER_CONNECTED must be this class, which
        // proves the manifest filter exists.
        assertEquals(PowerConnectedReceiver.class.getName(), receivers(power).get(0).activityInfo.name);
        new PowerConnectedReceiver().onReceive(app, power);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), className(main));
        // Masking the flags checks that NEW_TASK is set whatever else is set. Android needs
        // NEW_TASK to start an activity from a non-activity context such as a receiver's.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void foregroundFollowsTheProcessLifecycle() {
        AppLifeStateObserver.callbacks.clear();
        AppLifeStateObserver.callbacks.add(() -> {
            starts++;
            return Unit.INSTANCE;
        });
        // The activity is only built, not set up, and serves as the LifecycleOwner of a registry
        // the test drives by hand in place of the process lifecycle.
        MainActivity owner = Robolectric.buildActivity(MainActivity.class).get();
        LifecycleRegistry process = new LifecycleRegistry(owner);
        process.addObserver(AppLifeStateObserver.instance);
        // ON_START moves the registry to STARTED and dispatches to the observer, which must set
        // isForeground and run the registered callback exactly once.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(AppLifeStateObserver.isForeground);
        assertEquals(1, starts);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(AppLifeStateObserver.isForeground);
        // The lambda holds this test instance, so clearing the static list stops later tests from
        // calling it.
        AppLifeStateObserver.callbacks.clear();
    }

    @Test
    public void packageEventsAndNoOpReceiversAccept() {
        // The package: URI names the package that the event concerns.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:x"));
        assertEquals(AppListener.class.getName(), receivers(added).get(0).activityInfo.name);
        // There are no assertions here: each call passes as long as onReceive returns without
        // throwing.
        new AppListener().onReceive(app, added);
        new BoosterReceiver().onReceive(app, new Intent());
        new JunkReceiver().onReceive(app, new Intent());
    }
}
