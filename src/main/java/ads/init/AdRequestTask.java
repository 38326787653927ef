/*
 * Runs once the ads settings report initialization. It makes sure a remote-config string for this
 * app is cached, reads an integer ads type from it for logging, and then initializes the
 * interstitial manager with the host's activity. The named Firebase app is looked up first; if
 * that lookup throws, the provider initializer runs and the lookup is repeated. The config string
 * is fetched only while VersionConfig.cache is null, so later calls reuse it.
 */
package ads.init;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ads.AdSettings;

import app.subscription.AdInitializer;
import app.subscription.AdManager;
import app.subscription.FlushPendingCallbacks;

import app.ads.InterstitialManager;

import versioning.VersionConfig;

import startup.FirebaseAppHolder;

import provider.ProviderInitializer;

import logging.AdLog;

public final class AdRequestTask implements AdSettings.InitCallback {
    public final AdsHost host;
    public final Context context;

    public AdRequestTask(AdsHost aHost, Context ctx) {
        this.host = aHost;
        this.context = ctx;
    }

    /**
     * The status argument is never read. Any failure, including a host that is not an
     * AdInitializer, is rethrown with its original type through sneakyThrow.
     */
    @Override
    public final void onInitialized(Boolean status) {
        try {
            AdsHost currentHost = this.host;
            Context context = this.context;
            ArrayList<AdSettings.InitCallback> callbacks = AdSettings.callbacks;

            Intrinsics.checkNotNullParameter(context, "context");
            if (VersionConfig.cache == null) {
                FirebaseApp firebaseInstance;
                FirebaseAppHolder firebaseConfig = FirebaseAppHolder.instance;
                String configName = FirebaseAppHolder.appName;
                try {
                    firebaseInstance = FirebaseApp.getInstance(configName);
                } catch (Exception ignored) {
                    // A failed lookup leads to running the provider initializer before the second
                    // lookup; if the second lookup also fails, its exception propagates out of
                    // this method.
                    new ProviderInitializer().init(context);
                    FirebaseAppHolder firebaseConfig2 = FirebaseAppHolder.instance;
                    firebaseInstance = FirebaseApp.getInstance(FirebaseAppHolder.appName);
                }
                FirebaseRemoteConfig configFetchHandler = FirebaseRemoteConfig.getInstance(firebaseInstance);
                Intrinsics.checkNotNullExpressionValue(configFetchHandler, "getInstance(firebaseApp)");
                String packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                // The remote-config key is the package name with dots turned into underscores, so
                // a.b.c becomes a_b_c.
                VersionConfig.cache = configFetchHandler.getString(packageName.replace(".", "_"));
            }

            String configPath = VersionConfig.cache;
            int resultType = 0;

            if (configPath != null) {
                // The cached string is copied into this static only while the static is still
                // null. The static's value, not configPath, is what gets parsed.
                if (androidx.appcompat.widget.m_2.R == null) {
                    androidx.appcompat.widget.m_2.R = configPath;
                }
                JSONObject configJson;
                try {
                    configJson = new JSONObject(androidx.appcompat.widget.m_2.R);
                } catch (Exception ignored) {
                    // Text that is not valid JSON leaves resultType at 0, the same as a missing
                    // adsType key.
                    configJson = null;
                }
                if (configJson != null && configJson.has("adsType")) {
                    String rawType = configJson.getString("adsType");
                    Intrinsics.checkNotNullExpressionValue(rawType, "jsonObject.getString(key)");
                    // A non-numeric adsType such as "abc" makes toIntOrNull return null, so the
                    // type stays 0; a value of "2" logs Type = 2.
                    Integer parsedType = StringsKt.toIntOrNull(rawType);
                    if (parsedType != null) {
                        resultType = parsedType;
                    }
                }
            }

            // The host must be an AdInitializer; its activity is what the interstitial manager is
            // initialized with.
            Activity activity = ((AdInitializer)currentHost).activity;
            Intrinsics.checkNotNullParameter(activity, "$activity");
            // resultType only feeds this log line. Afterwards the interstitial manager is stored
            // in AdManager.ad and initialized with the activity and the flush callback.
            AdLog.info(Intrinsics.stringPlus("Adslib initialized. Type = ", resultType));

            (AdManager.ad = InterstitialManager.instance).initialize(activity, FlushPendingCallbacks.INSTANCE);
        } catch (Throwable thrown) {
            // The throw keyword satisfies the compiler's flow analysis; sneakyThrow itself never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
