package logging;

import android.util.Log;

// The animation layer's logger.
public final class Logger {
    public static void warning(String message, Throwable error) {
        // Warnings go out under the LOTTIE tag, whatever the caller.
        Log.w("LOTTIE", message, error);
    }
}
