/*
 * Implements Guava's FutureCallback so it can be attached to a future; the result value is
 * ignored, and only the fact that it arrived is logged.
 */
package app.util;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

// Logs, under its tag, how a future ended.
public final class LoggingCallback implements FutureCallback<Object> {
    public final String tag;
    public final int type;

    public LoggingCallback(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    @Override
    public void onSuccess(Object result) {
        Log.d(tag, "done");
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Passing the throwable to Log.w prints its stack trace along with the message.
        Log.w(tag, "failed", throwable);
    }
}
