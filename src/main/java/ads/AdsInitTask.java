/*
 * Decides whether ads are blocked and then starts the Mobile Ads SDK; this is the Function0 body
 * that AdsInit queues to run after the Remote Config fetch. The decision combines the stored
 * app_version marker, an organic flag and two Remote Config checks: VersionConfig lookups by
 * version and by the "block" key, then a per-version JSON entry under a parameter named after the
 * package. The result goes into AdSettings.blocked before MobileAds.initialize, so
 * InitListenerDispatcher hands every queued callback the final decision.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logging.AdLog;

import org.json.JSONObject;

import provider.ProviderInitializer;

import startup.FirebaseAppHolder;

import versioning.VersionConfig;

public final class AdsInitTask implements Function0<Object> {
    public final Context context;
    /**
     * The only constructor sets this to null, so InitListenerDispatcher receives no extra listener
     * from this task.
     */
    public final OnInitializationCompleteListener listener;

    public AdsInitTask(final Context context) {
        this.context = context;
        this.listener = null;
    }

    @Override
    public final Object invoke() {
        try {
            final Context context = this.context;
            final OnInitializationCompleteListener listener = this.listener;
            boolean blockAds = false;
            // The "1" default matches the marker AdsInit writes for old installs.
            String appVersion = context.getSharedPreferences("com.admob.adinfo", 0).getString(
                            "app_version",
                            "1"
                    );
            AdLog.log("AppVersion is " + appVersion);

            // Read organic state
            SharedPreferences preferences = context.getSharedPreferences("com.admob.adinfo", 0);
            boolean isOrganic;
            // A stored is_organic value takes precedence; the in-memory AdSettings.organic flag
            // decides only when none is stored.
            if (preferences.contains("is_organic")) {
                isOrganic = preferences.getBoolean("is_organic", false);
            } else {
                if (AdSettings.organic) {
                    isOrganic = true;
                } else {
                    isOrganic = false;
                }
            }
            AdLog.log("Is Organic " + isOrganic);

            // V1:
            String key = appVersion;
            Intrinsics.checkNotNullParameter(key, "appVersion");
            VersionConfig configCheck = new VersionConfig(context, key);
            boolean blocked = configCheck.isBlocked(false);
            StringBuilder append = new StringBuilder()
                    .append("Block ads by version ")
                    .append(appVersion)
                    .append(" = ");
            AdLog.log(append.append(blocked).toString());

            // The "block" key is checked only when the version key did not block; if either one
            // blocks, the V2 check is skipped.
            if(!blocked) {
                // V1 valid, now check for block key
                String key2 = "block";
                configCheck = new VersionConfig(context, key2);
                blocked = configCheck.isBlocked(false);
            }

            if(blocked) {
                blockAds = true;
            } else {

                // V2:
                String key3 = Intrinsics.stringPlus("v", appVersion);
                Intrinsics.checkNotNullParameter(key3, "key");
                // The Remote Config string is read once per process and kept in
                // VersionConfig.cache; later calls reuse it even if a newer fetch has been
                // activated.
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
                    // The parameter name is the package name with dots turned into underscores;
                    // for example, com.example.app becomes com_example_app.
                    String param = pn.replace(
                            ".",
                            "_"
                    );

                    VersionConfig.cache = firebaseConfig.getString(param);
                }
                String config = VersionConfig.cache;

                JSONObject jsonObject = null;
                if (config != null) {
                    // Parsing uses the value stored on first use, which is kept even if the cache
                    // changes later.
                    if (androidx.appcompat.widget.m_2.R == null) {
                        androidx.appcompat.widget.m_2.R = config;
                    }
                    JSONObject root = null;
                    // Unparsable JSON, or an entry that is not an object, leaves jsonObject null,
                    // and that counts as nothing blocked.
                    try {
                        root = new JSONObject(androidx.appcompat.widget.m_2.R);
                    } catch (Exception e) {
                    }
                    if(root != null && root.has(key3)) {
                        try {
                            jsonObject = root.getJSONObject(key3);
                        } catch (Exception e) {
                        }
                    }
                }

                AdLog.log(Intrinsics.stringPlus("v2 result = ", jsonObject));

                // A missing entry means nothing is blocked. If the entry exists but lacks either
                // key, that key counts as false.
                boolean blockAdsV2 = jsonObject == null ? false : jsonObject.optBoolean("block_ads");
                boolean blockOrganic = jsonObject == null ? false : jsonObject.optBoolean("block_organic");
                StringBuilder log = new StringBuilder().append("Block ads by version ").append(appVersion).append(". Block Ads = ").append(blockAdsV2).append(". Block organic = ").append(blockOrganic);
                AdLog.log(log.toString());

                // && binds tighter than ||, so block_ads blocks everyone while block_organic
                // blocks only organic users; with block_ads false and block_organic true, an
                // organic user is blocked and a non-organic one is not.
                if(blockAdsV2 || blockOrganic && isOrganic) {
                    blockAds = true;
                } else {
                    blockAds = false;
                }
            }

            AdLog.log("Block ads " + blockAds);
            AdSettings.blocked = blockAds;
            AdSettings.initialized = true;
            // The SDK is initialized even when ads are blocked; consumers get the flag through the
            // dispatcher's callbacks.
            MobileAds.initialize(context, new InitListenerDispatcher(listener));
            // Returns null only because Function0 needs a value; the task is run for its side
            // effects.
            return null;
        } catch (Throwable throwable) {
            // Any failure, checked or not, goes to whoever runs the task, and
            // AdSettings.initialized then stays unset by this task.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is required; the
        // cast is erased, so the original throwable is thrown unchanged and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
