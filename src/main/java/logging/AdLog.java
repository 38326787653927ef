package logging;

import android.util.Log;

// The ad and billing layers' logger: one class for every caller across the tree.
public class AdLog {
    public static final String TAG = "AdLog";

    // Logging on (the splash turns it off for release runs).
    public static boolean enabled = false;
    // Debug mode: the paid-event relay is set on every ad.
    public static boolean debugMode = false;
    // Set once the ad-unit override from remote config has been read.
    public static boolean configured = false;

    // Logs any value (a message, a response info) when logging is on.
    public static void log(Object message) {
        if (enabled) {
            // String.valueOf turns a null message into "null" rather than throwing.
            Log.d(TAG, String.valueOf(message));
        }
    }

    /**
     * i(), info() and warn() log whether or not enabled is set; only log() checks it.
     */
    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        i(message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
