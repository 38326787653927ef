/*
 * Checks DeviceStatus under Robolectric: the remaining-time estimate from a battery broadcast, the
 * recorded power modes, and the memory and junk figures. setUp clears the prefs and the static
 * BatteryReceiver.instance and DeviceStatus.chargeTimeInfo, so each test starts with no cached
 * receiver or estimate. estimate() drains the main looper before it reads a result, so the
 * receiver's answer has to arrive through work posted there. plug() replaces the sticky battery
 * broadcast, and the next resendLastLevel call folds the new charger type into the estimate.
 */
package app.attribution;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;

import charge.ChargeTimeInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // commit() writes the cleared prefs synchronously, so no stale key is still in place when
        // the test body starts.
        DeviceStatus.prefs.edit().clear().commit();
        BatteryReceiver.instance = null;
        DeviceStatus.chargeTimeInfo = null;
    }

    ChargeTimeInfo estimate(BatteryReceiver receiver) {
        shadowOf(Looper.getMainLooper()).idle();
        // The static field and the receiver's LiveData must hold the very same object, which shows
        // that both are updated together.
        assertSame(DeviceStatus.chargeTimeInfo, receiver.levelLiveData.getValue());
        return DeviceStatus.chargeTimeInfo;
    }

    static int minutes(ChargeTimeInfo info) {
        // Total minutes: for example, 10 h 50 m gives 600 + 50 = 650.
        return info.hours * 60 + info.minutes;
    }

    void plug(int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }

    @Test
    public void batteryLevelGivesRemainingTime() {
        BatteryReceiver receiver = BatteryReceiver.Companion.getInstance();
        // Level 50 with nothing plugged gives 10 h and 50 to 56 minutes, that is 650 to 656
        // minutes in total.
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        ChargeTimeInfo info = estimate(receiver);
        assertEquals(50, info.level);
        assertEquals(10, info.hours);
        assertTrue(info.minutes >= 50 && info.minutes <= 56);
        // only the first broadcast sets the level
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20));
        assertEquals(50, estimate(receiver).level);
        // on a USB charger 3 hours more, on a wireless one 6, with up to 29 minutes of jitter
        plug(BatteryManager.BATTERY_PLUGGED_USB);
        receiver.resendLastLevel();
        // Taking away 650, the unplugged lower bound, leaves the charger's extra time. For
        // example, a total of 840 minutes leaves 190, which falls in the USB window 180..209.
        int usb = minutes(estimate(receiver)) - 650;
        assertTrue(usb >= 180 && usb < 210);
        plug(BatteryManager.BATTERY_PLUGGED_WIRELESS);
        receiver.resendLastLevel();
        int wireless = minutes(estimate(receiver)) - 650;
        assertTrue(wireless >= 360 && wireless < 390);
    }

    @Test
    public void powerModesAreRecorded() {
        DeviceStatus status = DeviceStatus.INSTANCE;
        // The ULTRA and EXTRA flags exclude each other, planAdaptiveCharging clears both, and
        // NORMAL shows up only as the normal_mode key in prefs.
        DeviceStatus.planNextChargeLevel("ULTRA");
        assertTrue(status.isUltraActive());
        assertFalse(status.isExtraActive());
        DeviceStatus.planNextChargeLevel("EXTRA");
        assertTrue(status.isExtraActive());
        assertFalse(status.isUltraActive());
        DeviceStatus.planAdaptiveCharging();
        assertFalse(status.isUltraActive() || status.isExtraActive());
        DeviceStatus.planNextChargeLevel("NORMAL");
        assertTrue(DeviceStatus.prefs.contains("normal_mode"));
    }

    @Test
    public void deviceFiguresAreMeasured() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        // The shadow reports 4 GiB total and 1 GiB available, so 3 of 4 GiB are in use and the
        // result is 75%.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals("75%", DeviceStatus.INSTANCE.ramUsage());
        try (RandomAccessFile junk = new RandomAccessFile(new File(app.getCacheDir(), "junk"), "rw")) {
            // A file of 2·2^20 bytes in the cache dir makes junkSize report 2, so the size is
            // given in megabytes.
            junk.setLength(2L << 20);
        }
        assertEquals(2, DeviceStatus.INSTANCE.junkSize());
        // Once garbage_size is stored as 0, it takes precedence over the measured 2 MB cache file.
        DeviceStatus.prefs.edit().putInt("garbage_size", 0).commit();
        assertEquals(0, DeviceStatus.INSTANCE.junkSize());
    }
}
