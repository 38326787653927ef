package app.attribution;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import com.ixvoro.boost.global.AppClass;

import charge.ChargeTimeInfo;
import content.ContentType;

/**
 * Device figures and the power-mode state, kept in the "device_status" preferences.
 */
public final class DeviceStatus {
    public static final DeviceStatus INSTANCE = new DeviceStatus();
    /**
     * Read at class load, so AppClass must hold its instance before DeviceStatus is first touched.
     * Mode 0 is MODE_PRIVATE.
     */
    public static final SharedPreferences prefs = app().getSharedPreferences("device_status", 0);
    // last remaining-time estimate, set by BatteryReceiver
    public static ChargeTimeInfo chargeTimeInfo;
    // tab to open when the main screen resumes
    public static ContentType pendingContentType;
    // CPU temperature in °C, read once
    public static int cpuTemperature = readCpuTemperature();

    static Application app() {
        return AppClass.Companion.getInstance();
    }

    static int readCpuTemperature() {
        // the first thermal zone in m°C, else the battery temperature in tenths of °C
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/thermal/thermal_zone0/temp"))) {
            // A missing or unparsable line also falls through to the battery reading. For example,
            // 45300 gives 45 after integer division.
            return Integer.parseInt(reader.readLine().trim()) / 1000;
        } catch (Exception e) {
            Intent battery = batteryStatus();
            // A battery reading of 312 gives 31; with no sticky broadcast the result is 0.
            return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        }
    }

    static Intent batteryStatus() {
        // the sticky battery broadcast, without registering a receiver
        return app().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    static long sizeOf(File file) {
        if (file == null) return 0;
        // A plain file counts its length(), which is 0 for a file that does not exist.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        // listFiles is null for an unreadable directory, which then adds 0.
        File[] files = file.listFiles();
        if (files != null) for (File f : files) size += sizeOf(f);
        return size;
    }

    public final int junkSize() {
        // the junk scan's stored figure, else the size of the cache directories in MiB
        Context ctx = app();
        // Both trees are walked even when garbage_size is stored. A null external cache dir counts
        // as 0.
        long bytes = sizeOf(ctx.getCacheDir()) + sizeOf(ctx.getExternalCacheDir());
        // For example, 5,767,168 bytes gives 5 MiB, rounded down.
        return prefs.getInt("garbage_size", (int) (bytes / (1024 * 1024)));
    }

    public final String ramUsage() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Guards the division below against a zero total.
        if (info.totalMem == 0) return "0%";
        // Multiplies before dividing: 3,000,000,000 used of 4,000,000,000 gives "75%". The result
        // is truncated.
        return (info.totalMem - info.availMem) * 100 / info.totalMem + "%";
    }

    public final boolean isUltraActive() {
        // Only the presence of the key counts, not the time stored under it.
        return prefs.contains("ultra_mode");
    }

    public final boolean isExtraActive() {
        return prefs.contains("extreme_mode");
    }

    public final boolean isUsbCharging() {
        return plugged() == BatteryManager.BATTERY_PLUGGED_USB;
    }

    public final boolean isWirelessCharging() {
        return plugged() == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    static int plugged() {
        // the charger type of the sticky battery broadcast, 0 on battery
        Intent battery = batteryStatus();
        // Also 0 when no sticky broadcast is available.
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    }

    /**
     * Records the chosen mode ("NORMAL", "ULTRA", "EXTRA") and drops the other two.
     */
    public static void planNextChargeLevel(String mode) {
        // Any other value, null included, maps to normal_mode.
        String key = "EXTRA".equals(mode) ? "extreme_mode" : "ULTRA".equals(mode) ? "ultra_mode" : "normal_mode";
        // Within one editor the later call for a key wins, so putLong must follow the removes.
        // apply writes to disk in the background.
        prefs.edit().remove("normal_mode").remove("ultra_mode").remove("extreme_mode")
                .putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * Leaves the saver modes.
     */
    public static void planAdaptiveCharging() {
        // normal_mode is left as it is.
        prefs.edit().remove("ultra_mode").remove("extreme_mode").apply();
    }
}
