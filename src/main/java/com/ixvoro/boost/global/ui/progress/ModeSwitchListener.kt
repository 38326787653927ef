/*
 * Each power mode records its choice through DeviceStatus, asks BatteryReceiver to resend its last
 * level, and writes system settings such as brightness, auto-rotation and account sync. It then
 * follows ProgressActivity's ad protocol: it sets pendingAd, and shows the ad at once only if the
 * activity is resumed. Only onAnimationEnd does any work.
 */
package com.ixvoro.boost.global.ui.progress

import android.animation.Animator
import android.bluetooth.BluetoothAdapter
import android.content.ContentResolver
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import com.ixvoro.boost.global.AppClass
import app.attribution.BatteryReceiver
import app.attribution.DeviceStatus

// Applies the chosen power mode once the progress animation ends, then shows the ad
class ModeSwitchListener(
    private val power: PowerMode?,
    private val activity: ProgressActivity
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {

        // A null power, meaning no "power" extra, changes no settings but still triggers the ad
        // below.
        when (power) {
            PowerMode.NORMAL -> {
                val ctx = activity
                DeviceStatus.planAdaptiveCharging()
                BatteryReceiver.Companion().getInstance().resendLastLevel()
                DeviceStatus.planNextChargeLevel("NORMAL")
                DeviceStatus.planAdaptiveCharging()
                // NORMAL stores a "mode" string rather than a timestamp, and leaves the
                // "ultra_mode" and "extreme_mode" keys as they are.
                DeviceStatus.prefs.edit().putString("mode", "0").apply()
                ctx.applicationContext?.apply {
                    Settings.System.putInt(this.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1);
                    // Brightness uses the 0–255 range, so 255 is full brightness; ULTRA sets 30
                    // and EXTRA sets 20.
                    Settings.System.putInt(this.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
                    ContentResolver.setMasterSyncAutomatically(true)
                }
            }
            PowerMode.ULTRA -> {
                val ctx = activity
                DeviceStatus.planNextChargeLevel("ULTRA")
                BatteryReceiver.Companion().getInstance().resendLastLevel()

                // Master sync is turned off only inside this block, so on a device with no default
                // Bluetooth adapter sync stays on.
                BluetoothAdapter.getDefaultAdapter()?.let {
                    if (it.isEnabled) it.disable()
                    ContentResolver.setMasterSyncAutomatically(false)
                }
                DeviceStatus.prefs.edit().putLong("ultra_mode", System.currentTimeMillis()).apply()
                DeviceStatus.prefs.edit().remove("normal_mode").apply()
                DeviceStatus.prefs.edit().remove("extreme_mode").apply()
                Settings.System.putInt(ctx.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 30)
                Settings.System.putInt(ctx.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
            }
            PowerMode.EXTRA -> {
                val ctx = activity
                DeviceStatus.planNextChargeLevel("EXTRA")
                DeviceStatus.prefs.edit().putLong("extreme_mode", System.currentTimeMillis()).apply()
                DeviceStatus.prefs.edit().remove("ultra_mode").apply()
                DeviceStatus.prefs.edit().remove("normal_mode").apply()

                BluetoothAdapter.getDefaultAdapter()?.let {
                    if (it.isEnabled) it.disable()
                    // Wi-Fi is checked and turned off only when a default Bluetooth adapter
                    // exists, because this lookup sits inside the Bluetooth block.
                    val wifiManager = (AppClass.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE)) as WifiManager
                    if (wifiManager.isWifiEnabled) {
                        wifiManager.isWifiEnabled = false
                    }
                }

                BatteryReceiver.Companion().getInstance().resendLastLevel()
                ctx.applicationContext.apply {
                    Settings.System.putInt(this.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
                    Settings.System.putInt(ctx.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 20)
                    ContentResolver.setMasterSyncAutomatically(false)
                }
            }
            null -> {}
        }
        // The flag is set before the state check, so if the activity is paused now, onResume still
        // shows the ad. showAd clears it, so the ad runs once.
        activity.pendingAd = true
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            activity.showAd()
        }
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
