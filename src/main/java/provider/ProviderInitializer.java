package provider;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import startup.FirebaseAppHolder;

/**
 * Makes the ad library's Firebase app from the app's google_* resources, once.
 */
public final class ProviderInitializer {
    /**
     * Repeated calls find the named app and return at once. The app is built with the application
     * context, not the one passed in.
     */
    public final void init(Context context) {
        try {
            FirebaseApp.getInstance(FirebaseAppHolder.appName);
        } catch (IllegalStateException e) {
            // not made yet (a second initializeApp of one name would throw)
            FirebaseApp.initializeApp(context.getApplicationContext(), FirebaseOptions.fromResource(context), FirebaseAppHolder.appName);
        }
    }
}
