// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: one instance bound to the default
// FirebaseApp; the auto-init flag is kept in the SDK's own preferences. No token sync (no server).
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
    static FirebaseMessaging instance;
    final FirebaseApp app;

    FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(FirebaseApp.getInstance());
        return instance;
    }

    SharedPreferences prefs() {
        return app.getApplicationContext().getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public void setAutoInitEnabled(boolean enabled) {
        prefs().edit().putBoolean("auto_init", enabled).apply();
    }

    public boolean isAutoInitEnabled() {
        // Unset gives true here; FCM also checks a manifest metadata flag.
        return prefs().getBoolean("auto_init", true);
    }
}
