// Stand-in for the Galdelia SDK: one instance per API key holder; connect() records the connection
// and logs it. No service behind it.
package com.galdelia.android;

import android.content.Context;
import android.util.Log;

public final class GaldeliaSDK {
    static GaldeliaSDK instance;
    public final Context context;
    public final String apiKey;
    public boolean connected;

    GaldeliaSDK(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    public static synchronized GaldeliaSDK getInstance(Context context, String apiKey) {
        if (instance == null) instance = new GaldeliaSDK(context.getApplicationContext(), apiKey);
        return instance;
    }

    public void connect() {
        connected = true;
        Log.i("Galdelia", "connected");
    }
}
