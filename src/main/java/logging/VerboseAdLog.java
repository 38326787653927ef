package logging;

import android.util.Log;

// The ads layer's verbose log.
public final class VerboseAdLog {
    public static void log(String message) {
        // Logged at verbose level under "Ads"; AdLog.enabled is not checked.
        Log.v("Ads", message);
    }
}
