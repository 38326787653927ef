/*
 * Opens MainActivity with the helpers it inherits and checks two things. The ULTRA button first
 * asks for the write-settings app-op. The remaining-time text comes from the sticky battery level.
 * writeSettings sets that app-op for this uid and package, standing in for the user's answer on
 * the system screen. Each click's result is read back with next.
 */
package com.ixvoro.boost.global;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.ixvoro.boost.global.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Power modes behind the write-settings access, remaining time
@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest extends Screens {

    MainActivity open() {
        // setup() takes the activity through create, start and resume, and idle() then drains the
        // work posted on the way.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    // the user's choice on the system's "modify system settings" screen
    static void writeSettings(MainActivity a, int mode) {
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), a.getPackageName(), mode);
    }

    @Test
    public void modesNeedWriteSettings() {
        MainActivity a = open();
        // With MODE_IGNORED, the click opens the system's manage-write-settings screen and shows
        // the allow_write_settings toast instead of starting a run.
        writeSettings(a, AppOpsManager.MODE_IGNORED);
        a.findViewById(R.id.b_ultra).performClick();
        Intent ask = next(a);
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", ask.getAction());
        assertEquals(a.getString(R.string.allow_write_settings), ShadowToast.getTextOfLatestToast());

        writeSettings(a, AppOpsManager.MODE_ALLOWED);
        a.findViewById(R.id.b_ultra).performClick();
        // With access allowed, the same click starts a run with type POWER and power ULTRA as
        // extras.
        Intent run = next(a);
        assertEquals("POWER", run.getStringExtra("type"));
        assertEquals("ULTRA", run.getStringExtra("power"));
        // the active mode is the bright one
        assertEquals(1f, a.findViewById(R.id.b_normal).getAlpha(), 0);
        assertEquals(0.2f, a.findViewById(R.id.b_ultra).getAlpha(), 0.001);
    }

    @Test
    public void remainingTimeFromBatteryLevel() {
        // The broadcast is sent before the activity opens, so the sticky level of 50 is in place
        // when the screen reads it. As in the DeviceStatus test, 50% gives 10 h and some minutes.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        MainActivity a = open();
        String time = ((TextView) a.findViewById(R.id.tv_remainig_time)).getText().toString();
        assertTrue(time, time.matches("10h \\d+m"));
    }
}
