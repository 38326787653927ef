package listeners;

import com.google.android.gms.tasks.OnFailureListener;

import logging.AdLog;

/**
 * Logs a failed remote-config fetch (ConfigSyncListener still runs the waiting tasks).
 */
public final class ConfigErrorListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        // Only logged, and AdLog prints it only while logging is enabled.
        AdLog.log("Remote config error = " + e);
    }
}
