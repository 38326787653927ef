package app.ads2;

import android.util.Log;

// The ads layer's verbose log.
public final class ya0 {
    public static void zze(String message) {
        Log.v("Ads", message);
    }
}
