/*
 * Splash screen whose onCreate stores the first-launch time and resolves attribution from the
 * install referrer or from stored postback data. It then connects an SDK client and starts the ad
 * library, guarded by AdManager.loaded. Next it requests consent and queues ad work on
 * AdManager.whenAdReady. As an AdCallback it turns ad events into state: a loaded ad posts TRUE to
 * adReadyData, which an AdEventListener observes on this activity's lifecycle, and a dismissed ad
 * sets splashFinished. A BackgroundTask thread and an AdLoadRunnable also run from onCreate.
 */
package com.ixvoro.boost.global.ui.splash;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.attribution.RevenuePostback;
import androidx.lifecycle.MutableLiveData;

import com.android.installreferrer.api.InstallReferrerClient;
import com.ixvoro.boost.global.R;
import com.galdelia.android.GaldeliaSDK;

import logging.AdLog;

import callbacks.AdEventListener;
import callbacks.BackgroundTask;

import base.BaseActivity;

import app.attribution.InstallReferrerListener;
import app.attribution.PostbackStore;

import java.util.LinkedHashMap;

import app.subscription.AdCallback;
import app.subscription.AdInitializer;
import app.subscription.AdLoadRunnable;
import app.subscription.AdManager;
import app.subscription.AdUnitType;

import ads.init.AdRequestTask;

import consent.ConsentManager;

import app.ads.InterstitialManager;

import ads.AdSettings;
import ads.AdsInit;

public final class SplashActivity extends BaseActivity implements AdCallback {

    public static final int defaultValue = 0;
    public final MutableLiveData<Boolean> adReadyData;
    /**
     * Declared volatile so that a write on one thread is seen by readers on another; it is only
     * ever set to true here.
     */
    public volatile boolean splashFinished;

    public SplashActivity() {
        new LinkedHashMap<>();
        adReadyData = new MutableLiveData<>();
    }

    @Override
    public final void onAdDismissed() {
        this.splashFinished = true;
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdLoaded() {
        // postValue may be called off the main thread, and LiveData delivers the value to
        // observers on the main thread.
        this.adReadyData.postValue(Boolean.TRUE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        PostbackStore postbackStore = PostbackStore.INSTANCE;
        SharedPreferences sharedPreferences = PostbackStore.prefs;
        // Written only when the key is absent, so later launches keep the first timestamp.
        if (!sharedPreferences.contains("install_time")) {
            sharedPreferences.edit().putLong("install_time", System.currentTimeMillis()).apply();
        }
        // With no stored click_id, attribution is not yet resolved, so the install referrer is
        // queried asynchronously; otherwise the organic flag comes from the stored postback data.
        if (!sharedPreferences.contains("click_id")) {
            InstallReferrerClient build = InstallReferrerClient.newBuilder(this).build();
            build.startConnection(new InstallReferrerListener(build));
        } else {
            AdManager adManager = AdManager.instance;
            AdSettings.organic = postbackStore.isOrganic();
        }
        GaldeliaSDK.getInstance(this, "YOUR_GALDELIA_API_KEY").connect();
        AdManager adManager = AdManager.instance;
        AdLog.enabled = false;
        AdLog.log("Start adslib initialize...");
        // The flag is set before initialization starts, so a later onCreate skips this whole
        // block.
        if (!AdManager.loaded) {
            AdManager.loaded = true;
            AdInitializer adInitializer = new AdInitializer(this);
            AdRequestTask task = new AdRequestTask(adInitializer, this);
            // If the ad settings are already initialized, the task runs at once with the blocked
            // flag; otherwise it waits in AdSettings.callbacks to run later.
            if (AdSettings.initialized) {
                task.onInitialized(AdSettings.blocked);
            } else {
                AdSettings.callbacks.add(task);
            }
            AdsInit.initAds(this);
        }
        ConsentManager consentManager = ConsentManager.instance;
        ConsentManager.requestConsent(this);
        adManager.whenAdReady(AdUnitType.INSTANCE);
        InterstitialManager interstitialManager = InterstitialManager.instance;
        InterstitialManager.paidEventListener = RevenuePostback.LISTENER;
        InterstitialManager interstitialManager2 = InterstitialManager.instance;
        // The ad-ready observer is tied to this activity's lifecycle, so onAdLoaded has no effect
        // until the observer is active.
        this.adReadyData.observe(this, new AdEventListener(this));
        new Thread(new BackgroundTask(this)).start();
        adManager.whenAdReady(new AdLoadRunnable(this, this, true));
    }
}
