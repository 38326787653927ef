package com.ixvoro.boost.global

import android.app.ActivityManager
import android.app.Application
import androidx.appcompat.widget.f1_2
import c8.d_2
import com.android.billingclient.api.b_2
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.h3_2
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import e.g_2
import logging.AdLog
import q.c_2
import app.subscription.BillingManager
import app.subscription.BillingSetupListener
import java.lang.ref.WeakReference

class AppClass : Application() {
    override fun onCreate() {
        super.onCreate()
        // This is set first so that getInstance() works for the rest of onCreate.
        sInstance = this
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrics_key)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        val packageName = this.getPackageName()
        val pid = android.os.Process.myPid()
        val iterator: Iterator<ActivityManager.RunningAppProcessInfo> =
            (getSystemService("activity") as ActivityManager).runningAppProcesses.iterator()
        // processName stays null if no running process has this pid. The services below are then
        // skipped.
        var processName: String? = null
        while (true) {
            if (iterator.hasNext()) {
                val info = iterator.next()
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
            val delegates: c_2<WeakReference<g_2>> = g_2.a
            f1_2.a = true

            if (BillingManager.instance == null) {
                BillingManager.instance = BillingManager(this)
            }
            val billingManager = BillingManager.instance!!
            val skus = arrayOf("noads_week", "month", "year")
            AdLog.i("Initializing SubscriptionProvider")
            billingManager.prefs = getSharedPreferences("subscription", 0)
            billingManager.skuList.addAll(skus)
            // The purchases listener must already be set on the BillingManager. If it is not,
            // startup fails here.
            val purchasesListener = billingManager.purchasesListener
                ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            val billingClient = b_2(true, this, purchasesListener)
            billingManager.billingClient = billingClient
            billingClient.g(BillingSetupListener(billingManager))

            // A failed Firebase initialisation is reported as an event and does not stop startup.
            try {
                d_2.h(this)
            } catch (e: Exception) {
                e.printStackTrace()
                YandexMetrica.reportEvent(
                    "Firebase_initialize_error",
                    mapOf("error" to e.localizedMessage)
                )
            }

            val messagingStore = FirebaseMessaging.p
            val messaging: FirebaseMessaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance(d_2.d())
            }
            // turn on messaging auto-init and persist the flag
            val autoInit = messaging.g
            synchronized(autoInit) {
                autoInit.a()
                val handler = autoInit.c
                if (handler != null) {
                    autoInit.a.c(handler)
                    autoInit.c = null
                }
                val app = messaging.a
                app.a()
                // The auto_init flag is written asynchronously with apply(), so it stays set
                // across launches.
                val editor = app.a.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                editor.putBoolean("auto_init", true)
                editor.apply()
                messaging.g()
                autoInit.d = true
            }

            // These two fields are set before h3_2.A(this) initialises the SDK.
            h3_2.g = 7
            h3_2.f = 1
            h3_2.A(this)
            h3_2.R("YOUR_ONESIGNAL_APP_ID")
        }
    }

    companion object {
        lateinit var sInstance: AppClass

        fun getInstance(): AppClass {
            return sInstance
        }
    }
}
