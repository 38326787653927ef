/*
 * Starts the ad stack once per process. The first initAds call records an app_version marker in
 * preferences, configures Firebase Remote Config, starts a fetch, and queues an AdsInitTask in
 * InitRegistry, so the block decision and SDK start happen after the fetch. The
 * AdSettings.initStarted flag keeps later calls from repeating that work. Every call, first or
 * not, also gives WebView a per-process data directory suffix when running outside the main
 * process, and failures there are swallowed.
 */
package ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.internal.Intrinsics;

import listeners.ConfigErrorListener;
import listeners.ConfigSyncListener;

import logging.AdLog;

import provider.ProviderInitializer;

import startup.FirebaseAppHolder;
import startup.InitRegistry;

public final class AdsInit {

    /**
     * The context must be usable for preferences, package info and system services; the queued
     * AdsInitTask captures it and uses it after this method returns.
     */
    public static void initAds(final Context context) {
        if (!AdSettings.initStarted) {
            // The flag is set before any other step, so if a later step throws, later calls still
            // skip initialization instead of retrying.
            AdSettings.initStarted = true;


            // init firebase if needed
            ProviderInitializer providerInitializer = new ProviderInitializer();
            providerInitializer.init(context);

            // The marker is written only when absent, so the version recorded on the first run
            // sticks across app updates; AdsInitTask reads it back with "1" as its default.
            SharedPreferences preferences = context.getSharedPreferences("com.admob.adinfo", 0);
            if(!preferences.contains("app_version")) {
                long firstInstallTime;
                try {
                    firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // Falling back to the current time puts the install after the cutoff below, so
                    // it is treated as a new install.
                    firstInstallTime = System.currentTimeMillis();
                }

                SharedPreferences.Editor editor = null;
                // Installs at or before this fixed epoch-millisecond cutoff are pinned to version
                // "1"; later installs record the versionName current on first run, so an install
                // made at "2.4" keeps "2.4" after updating.
                if(firstInstallTime <= 1665087787000L) {
                    AdLog.log("Old installed. Keep as 1 version");
                    editor = preferences.edit().putString("app_version", "1");
                } else {
                    AdLog.log("New installed. Keep as current version");
                    String appVersion;
                    try {
                        appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException ex) {
                        // An unreadable package yields "_" as the stored version.
                        appVersion = "_";
                    }
                    editor = preferences.edit().putString("app_version", appVersion);
                }
                // apply writes to disk in the background, but the in-memory preferences already
                // hold the value, so AdsInitTask reading it later sees it.
                editor.apply();
            }

            // load firebase config
            FirebaseApp firebaseApp;
            // Each Remote Config lookup resolves the named FirebaseApp and calls
            // ProviderInitializer.init again if it is missing; a second failure propagates out of
            // initAds.
            try {
                firebaseApp = FirebaseApp.getInstance(FirebaseAppHolder.appName);
            } catch (Exception e) {
                // try to init firebase
                ProviderInitializer providerInitializer2 = new ProviderInitializer();
                providerInitializer2.init(context);

                // try again
                firebaseApp = FirebaseApp.getInstance(FirebaseAppHolder.appName);
            }
            FirebaseRemoteConfig firebaseInstance = FirebaseRemoteConfig.getInstance(firebaseApp);
            Intrinsics.checkNotNullExpressionValue(
                    firebaseInstance,
                    "getInstance(firebaseApp)"
            );

            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // Fetches give up after 5 seconds, and the 1-second minimum interval lets nearly every
            // start fetch fresh values instead of reusing cached ones.
            settingsBuilder.setFetchTimeoutInSeconds(5L);
            settingsBuilder.setMinimumFetchIntervalInSeconds(1L);
            FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
            FirebaseApp firebaseApp2;
            try {
                firebaseApp2 = FirebaseApp.getInstance(FirebaseAppHolder.appName);
            } catch (Exception e) {
                // try to init firebase
                ProviderInitializer providerInitializer3 = new ProviderInitializer();
                providerInitializer3.init(context);

                // try again
                firebaseApp2 = FirebaseApp.getInstance(FirebaseAppHolder.appName);
            }
            firebaseInstance = FirebaseRemoteConfig.getInstance(firebaseApp2);
            Intrinsics.checkNotNullExpressionValue(
                    firebaseInstance,
                    "getInstance(firebaseApp)"
            );

            // The settings are applied asynchronously, not before this call returns.
            firebaseInstance.setConfigSettingsAsync(configSettings);
            FirebaseApp firebaseApp3;
            try {
                firebaseApp3 = FirebaseApp.getInstance(FirebaseAppHolder.appName);
            } catch (Exception e) {
                // try to init firebase
                ProviderInitializer providerInitializer4 = new ProviderInitializer();
                providerInitializer4.init(context);

                // try again
                firebaseApp3 = FirebaseApp.getInstance(FirebaseAppHolder.appName);
            }
            firebaseInstance = FirebaseRemoteConfig.getInstance(firebaseApp3);
            Intrinsics.checkNotNullExpressionValue(
                    firebaseInstance,
                    "getInstance(firebaseApp)"
            );

            // The fetch reports completion and failure through its own listeners; initAds
            // does not wait for it.
            firebaseInstance.fetchAndActivate()
                    .addOnCompleteListener(new ConfigSyncListener())
                    .addOnFailureListener(new ConfigErrorListener());

            // The decision and SDK start are queued in InitRegistry and run by ConfigSyncListener
            // once the fetch ends.
            InitRegistry.tasks.add(new AdsInitTask(context));
        }

        // Runs on every call, outside the once-only guard, and any exception it raises is ignored.
        try {
            AdsInit.setWebViewDataSuffix(context);
        } catch (Exception ignored) {

        }
    }

    /**
     * Must run before the process creates any WebView, since Android rejects setting the suffix
     * afterwards.
     */
    public static void setWebViewDataSuffix(final Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = null;

            if (context != null) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Finds this process's name by matching its pid among the app's running processes;
                // if no entry matches, processName stays null.
                for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        processName = processInfo.processName;
                        break;
                    }
                }
            }
            // The main process is named after the package and keeps the default directory; a
            // secondary process such as "com.example:remote" uses its own name as the suffix,
            // because Android does not let several processes share one WebView data directory.
            if (!context.getPackageName().equals(processName))
                WebView.setDataDirectorySuffix(processName);
        }
    }
}
