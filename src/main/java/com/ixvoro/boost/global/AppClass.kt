/*
 * Serves as the application object: it stores itself for getInstance and activates metrics with
 * activity tracking in every process. It then looks up its own process name and does the remaining
 * setup only when that name equals the package name. That setup creates billing, initialises
 * Firebase, messaging and OneSignal, and registers a daily reminder alarm. Other code reaching
 * getInstance before onCreate gets an UninitializedPropertyAccessException from the lateinit
 * field.
 */
package com.ixvoro.boost.global

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.android.billingclient.api.b_2
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvoro.boost.global.receivers.AlarmBroadCastReceiver
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import logging.AdLog
import app.subscription.BillingManager
import app.subscription.BillingSetupListener

class AppClass : Application() {
    override fun onCreate() {
        super.onCreate()
        sInstance = this
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrics_key)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        val packageName = this.getPackageName()
        val pid = android.os.Process.myPid()
        val iterator: Iterator<ActivityManager.RunningAppProcessInfo> =
            (getSystemService("activity") as ActivityManager).runningAppProcesses.iterator()
        var processName: String? = null
        while (true) {
            if (iterator.hasNext()) {
                val info = iterator.next()
                // Finds this process's entry by pid. If none matches, processName stays null and
                // all main-process setup is skipped.
                if (info.pid == pid) {
                    processName = info.processName
                    break
                }
            } else {
                break
            }
        }
        // initialise the services only in the main process
        if (packageName == processName) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

            // Creates the BillingManager only once, so a manager that already exists keeps its
            // state.
            if (BillingManager.instance == null) {
                BillingManager.instance = BillingManager(this)
            }
            val billingManager = BillingManager.instance!!
            val skus = arrayOf("noads_week", "month", "year")
            AdLog.i("Initializing SubscriptionProvider")
            billingManager.prefs = getSharedPreferences("subscription", 0)
            billingManager.skuList.addAll(skus)
            // purchasesListener must already be set on the manager, because startup throws without
            // it.
            val purchasesListener = billingManager.purchasesListener
                ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            // The client is stored on the manager before g is handed a BillingSetupListener bound
            // to that manager.
            val billingClient = b_2(true, this, purchasesListener)
            billingManager.billingClient = billingClient
            billingClient.g(BillingSetupListener(billingManager))

            try {
                FirebaseApp.initializeApp(this)
            } catch (e: Exception) {
                e.printStackTrace()
                YandexMetrica.reportEvent(
                    "Firebase_initialize_error",
                    mapOf("error" to e.localizedMessage)
                )
            }

            // turn on messaging auto-init and persist the flag
            val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()
            messaging.isAutoInitEnabled = true

            // The log levels are set before initWithContext initialises the SDK.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
            OneSignal.initWithContext(this)
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

            // the daily reminder notification, scheduled once
            val reminder = Intent(this, AlarmBroadCastReceiver::class.java)
            // FLAG_NO_CREATE returns null when no matching broadcast is registered, so the alarm
            // is set only once. It first fires a day from now and then repeats daily, inexactly,
            // on the RTC clock, which does not wake the device.
            if (PendingIntent.getBroadcast(this, 0, reminder, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) == null) {
                (getSystemService(ALARM_SERVICE) as AlarmManager).setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                    AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, reminder, PendingIntent.FLAG_IMMUTABLE))
            }
        }
    }

    companion object {
        lateinit var sInstance: AppClass

        fun getInstance(): AppClass {
            return sInstance
        }
    }
}
