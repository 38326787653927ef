// Stand-in for the OneSignal push SDK: keeps the log levels, context and app id it is given, and
// writes its own log lines to logcat; no push service.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    public static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    public static Context appContext;
    public static String appId;

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logCatLevel = logCat;
        visualLogLevel = visual;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    // a line of the SDK's own log, shown when its level is within logCatLevel
    public static void onesignalLog(LOG_LEVEL level, String message) {
        // visualLogLevel is ignored; OneSignal also shows such lines in an on-screen alert.
        if (level != LOG_LEVEL.NONE && level.compareTo(logCatLevel) <= 0) {
            Log.println(level == LOG_LEVEL.VERBOSE ? Log.VERBOSE : level == LOG_LEVEL.DEBUG ? Log.DEBUG
                    : level == LOG_LEVEL.INFO ? Log.INFO : level == LOG_LEVEL.WARN ? Log.WARN : Log.ERROR, "OneSignal", message);
        }
    }
}
