package logging;

import android.util.Log;

/**
 * Debug log under a fixed tag.
 */
public final class RepositoryLogger {
    public final String tag;

    public RepositoryLogger(String tag) {
        this.tag = tag;
    }

    public void d(String msg) {
        // Always logged at debug level; no enabled switch is checked.
        Log.d(tag, msg);
    }
}
