// Stand-in for Firebase's FirebaseCommonRegistrar: its version extractor reporting the app's
// target SDK.
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class FirebaseCommonRegistrar {
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info == null ? "" : String.valueOf(info.targetSdkVersion);
    }
}
