package app.ads2;

import android.content.Context;

// The app's context, handed to the signal module.
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
