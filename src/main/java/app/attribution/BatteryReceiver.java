/*
 * Turns a battery level into an hours-and-minutes charge-time estimate and publishes it through
 * levelLiveData. onReceive reads the level from the broadcast, but it computes only while no value
 * has been posted yet. resendLastLevel recomputes from the last posted level. Each computation
 * also stores its result in DeviceStatus.chargeTimeInfo, so LiveData observers and readers of that
 * static field get the same object. The shared receiver comes from Companion.getInstance.
 */
package app.attribution;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import charge.ChargeTimeInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryReceiver extends BroadcastReceiver {
    /**
     * Created lazily by Companion.getInstance and then reused for the rest of the process.
     */
    public static BatteryReceiver instance;
    public static final Companion Companion = new Companion();
    /**
     * Written with postValue, so the update reaches observers later. getValue can still return the
     * previous value right after a post.
     */
    public final MutableLiveData<ChargeTimeInfo> levelLiveData = new MutableLiveData<>();

    public final void resendLastLevel() {
        // Does nothing until a first estimate exists.
        if (this.levelLiveData.getValue() != null) {
            Object value = this.levelLiveData.getValue();
            Intrinsics.checkNotNull(value);
            this.scheduleNotification(((ChargeTimeInfo) value).level);
        }
    }

    /**
     * The base time is 13 minutes per level unit. A random jitter of 0–6 minutes is added, widened
     * to 0–29 when normal mode was entered within the last 10 minutes or the device charges over
     * USB or wirelessly.
     */
    public final void scheduleNotification(int level) {
        Random random = new Random();
        int totalMinutes = level * 13;
        int jitter = random.nextInt(7);
        DeviceStatus status = DeviceStatus.INSTANCE;
        // Reads 0 when the key was never set, which places the ten-minute window long in the past.
        long l = DeviceStatus.prefs.getLong("normal_mode", 0L);
        if (l + TimeUnit.MINUTES.toMillis(10L) > System.currentTimeMillis()) {
            jitter = random.nextInt(30);
        }
        int extraHours = 0;
        if (status.isUsbCharging()) {
            extraHours = 3;
            jitter = random.nextInt(30);
        }
        // Checked after USB, so wireless wins with 6 extra hours when both report true.
        if (status.isWirelessCharging()) {
            extraHours = 6;
            jitter = random.nextInt(30);
        }
        // The jitter is added to the minutes, and what passes 60 carries into the hours.
        // 650 + 15 gives 665, which is 11 hours and 5 minutes.
        ChargeTimeInfo info = DeviceStatus.chargeTimeInfo = new ChargeTimeInfo(level, (totalMinutes + jitter) / 60 + extraHours, (totalMinutes + jitter) % 60);
        this.levelLiveData.postValue(info);
    }

    @Override
    public final void onReceive(Context ctxt, Intent intent) {
        Intrinsics.checkNotNullParameter(ctxt, "ctxt");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing extra gives level 0, which yields 0 hours plus the jitter.
        int level = intent.getIntExtra("level", 0);
        // Once a value exists, later broadcasts are ignored; only resendLastLevel refreshes it.
        if (this.levelLiveData.getValue() == null) {
            this.scheduleNotification(level);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final BatteryReceiver getInstance() {
            if (BatteryReceiver.instance == null) {
                BatteryReceiver.instance = new BatteryReceiver();
            }
            BatteryReceiver batteryReceiver = BatteryReceiver.instance;
            Intrinsics.checkNotNull(batteryReceiver);
            return batteryReceiver;
        }
    }
}
