/*
 * Checks the state that AppClass.onCreate leaves behind in the test process. That includes the
 * singleton, the metrics key and activity tracking, vector support, the BillingManager with its
 * SKU list and client, messaging auto-init, push logging, and a single daily reminder alarm.
 * Robolectric creates the application before each test, so the tests mostly read static state and
 * scheduled alarms. The second test calls onCreate once more to show that the reminder is not
 * scheduled twice.
 */
package com.ixvoro.boost.global;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.ixvoro.boost.global.receivers.AlarmBroadCastReceiver;
import com.onesignal.OneSignal;
import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.List;

import app.subscription.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class AppClassTest {
    final AppClass app = (AppClass) RuntimeEnvironment.getApplication();

    @Test
    public void servicesStartInTheMainProcess() {
        assertSame(app, AppClass.Companion.getInstance());
        // The metrics key is taken from the string resource appmetrics_key.
        assertEquals(app.getString(R.string.appmetrics_key), YandexMetrica.config.apiKey);
        assertTrue(YandexMetrica.activityAutoTracking);
        assertTrue(AppCompatDelegate.isCompatVectorFromResourcesEnabled());
        assertTrue(BillingManager.instance.skuList.containsAll(Arrays.asList("noads_week", "month", "year")));
        assertNotNull(BillingManager.instance.billingClient);
        Context firebase = FirebaseApp.getInstance().getApplicationContext();
        // Auto-init is read from the messaging prefs under the Firebase app's own context.
        assertTrue(firebase.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("auto_init", false));
        assertEquals(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.logCatLevel);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
    }

    @Test
    public void reminderIsScheduledOnce() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Exactly one alarm exists, repeating daily and aimed at AlarmBroadCastReceiver.
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());
        assertEquals(AlarmBroadCastReceiver.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
        // A second onCreate leaves the count at 1, so the reminder does not pile up with each run.
        app.onCreate();
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
