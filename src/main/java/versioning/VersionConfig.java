package versioning;

import android.content.Context;

import androidx.appcompat.widget.m_2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;

import provider.ProviderInitializer;

import startup.FirebaseAppHolder;

/**
 * One boolean of the app's remote-config JSON (the parameter named after the package, dots as
 * underscores), read by key. Keys like "1" or "2.3" are not valid remote-config keys, so they
 * live inside that JSON.
 */
public final class VersionConfig {
    // the JSON as read from remote config; filled on first use
    public static String cache;
    public final Context context;
    public final String key;

    public VersionConfig(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public final boolean isBlocked(boolean def) {
        // cache is static and filled once per process. Later remote-config changes are not seen
        // until it is set back to null.
        if (cache == null) {
            FirebaseApp firebaseApp;
            try {
                firebaseApp = FirebaseApp.getInstance(FirebaseAppHolder.appName);
            } catch (IllegalStateException e) {
                // the library's app is made once, then looked up again
                new ProviderInitializer().init(context);
                firebaseApp = FirebaseApp.getInstance(FirebaseAppHolder.appName);
            }
            // Package a.b.c reads the parameter a_b_c.
            cache = FirebaseRemoteConfig.getInstance(firebaseApp).getString(context.getPackageName().replace(".", "_"));
        }
        // the first JSON seen is the one every reader parses
        if (m_2.R == null) {
            m_2.R = cache;
        }
        try {
            // optBoolean also accepts the strings "true" and "false". Any other value, or a
            // missing key, gives def.
            return new JSONObject(m_2.R).optBoolean(key, def);
        } catch (Exception e) {
            // missing or broken JSON: the default
            return def;
        }
    }
}
