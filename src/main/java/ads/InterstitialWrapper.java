/*
 * Loads interstitial ads through the Mobile Ads SDK and wraps each loaded InterstitialAd. Static
 * flags shared by all callers control loading: DeferredLoader sets adsBlocked and ready once
 * initialization reports, and loading allows one request in flight at a time. The ad unit key is
 * the caller's default unless the Remote Config JSON for this package has a non-empty
 * "interstitial" value, and results go to the caller's LoadCallback.
 */
package ads;

import android.content.Context;

import adcallbacks.LoadCallback;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Objects;

import logging.AdLog;

import org.json.JSONObject;

import provider.ProviderInitializer;

import startup.FirebaseAppHolder;

import kotlin.jvm.internal.Intrinsics;

import versioning.VersionConfig;

import wrappers.AdErrorWrapper;

public final class InterstitialWrapper {
    /**
     * DeferredLoader copies this from the init decision; when it is true, load returns without
     * calling anything.
     */
    public static boolean adsBlocked;
    public static boolean ready;
    /**
     * True from the start of a request until its SDK callback or a thrown exception clears it;
     * callers arriving in that window are dropped, not queued.
     */
    public static boolean loading;
    public final InterstitialAd ad;

    public InterstitialWrapper(final InterstitialAd ad) {
        this.ad = ad;
    }

    /**
     * Returns early with no callback at all when ads are blocked or a load is already running, so
     * callers must not wait for an answer in those cases.
     */
    public static void load(final Context context, String defaultKey, AdLoadListener listener, final LoadCallback loadCallback) {
        try {
            String key;
            if(adsBlocked) {
                return;
            }

            if(loading) {
                return;
            }

            key = defaultKey;

            // loading is set before any work; if anything throws, the catch below resets it, so
            // later loads still run.
            loading = true;
            ArrayList<AdSettings.InitCallback> callbacks = AdSettings.callbacks;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(key, "defaultKey");
            // When AdLog.configured is true, the Remote Config override is skipped and defaultKey
            // is used as given.
            if (!AdLog.configured) {
                // Shares the once-per-process cache with AdsInitTask; whichever runs first reads
                // Remote Config under the package name with dots replaced by underscores.
                if (VersionConfig.cache == null) {
                    FirebaseApp firebaseApp;
                    try {
                        firebaseApp = FirebaseApp.getInstance(FirebaseAppHolder.appName);
                    } catch (Exception e) {
                        // try to init firebase
                        ProviderInitializer providerInitializer = new ProviderInitializer();
                        providerInitializer.init(context);

                        // try again
                        firebaseApp = FirebaseApp.getInstance(FirebaseAppHolder.appName);
                    }
                    FirebaseRemoteConfig firebaseConfig = FirebaseRemoteConfig.getInstance(firebaseApp);
                    FirebaseRemoteConfig firebaseConfig2 = firebaseConfig;
                    Intrinsics.checkNotNullExpressionValue(
                            firebaseConfig2,
                            "getInstance(firebaseApp)"
                    );

                    String pn = context.getPackageName();
                    String param = pn.replace(
                            ".",
                            "_"
                    );

                    VersionConfig.cache = firebaseConfig.getString(param);
                }
                String config = VersionConfig.cache;
                if (config != null) {
                    if (androidx.appcompat.widget.m_2.R == null) {
                        androidx.appcompat.widget.m_2.R = config;
                    }
                    JSONObject root = null;
                    try {
                        // Invalid JSON is ignored and the default key stays, but an exception from
                        // getString below reaches the outer catch and ends the load.
                        root = new JSONObject(androidx.appcompat.widget.m_2.R);
                    } catch (Exception e) {
                    }
                    // For JSON like {"interstitial":"X"} the key becomes X; a missing or empty
                    // value keeps defaultKey.
                    if(root != null && root.has("interstitial")) {
                        String interstitialKey = root.getString("interstitial");
                        boolean skipKey = interstitialKey == null || interstitialKey.length() == 0;
                        key = skipKey ? key : root.getString("interstitial");
                    }
                }
            }

            AdLoadListener adLoadListener = listener;
            // A null listener throws here, and the catch below resets loading.
            Objects.requireNonNull(adLoadListener);
            // The request completes asynchronously, and from here on only these callbacks clear
            // loading.
            InterstitialAd.load(
                    context,
                    key,
                    (new AdRequest.Builder())
                            .build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public final void onAdFailedToLoad(LoadAdError error) {
                            super.onAdFailedToLoad(error);
                            // loading is cleared before notifying, so a retry started from
                            // onLoadFailed is accepted.
                            loading = false;
                            loadCallback.onLoadFailed(new AdErrorWrapper(error, 1));
                        }

                        @Override
                        public final void onAdLoaded(InterstitialAd loadedAd) {
                            super.onAdLoaded(loadedAd);
                            AdLog.log(loadedAd.getResponseInfo());
                            loadCallback.onLoaded(new InterstitialWrapper(loadedAd));
                            // loading is cleared only after onLoaded returns, so a load started
                            // from inside onLoaded returns early.
                            loading = false;
                        }
                    }
            );
        } catch (Throwable throwable) {
            // Resetting here lets later calls load again after a failure; the original throwable
            // is then rethrown unchecked.
            loading = false;
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unchanged without a throws clause.
        throw (T) thrown;
    }
}
