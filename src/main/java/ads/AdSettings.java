package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;

/**
 * The ad layer's settings: the init state (AdsInitTask's block decision, and the callbacks
 * waiting for it), and the instance that holds the ad SDK's flags.
 */
public final class AdSettings {
    /**
     * The one instance whose flagStore holds the flag values.
     */
    public static final AdSettings instance = new AdSettings();
    /**
     * Per instance, so flags read through AdSettings.instance share one store.
     */
    public final AdFlags.Store flagStore = new AdFlags.Store();

    // AdsInit's one-time setup has started
    public static boolean initStarted;
    // the install came without a paid referrer (attribution sets it)
    public static boolean organic;
    // ads are blocked for this install (AdsInitTask's decision)
    public static boolean blocked;
    // the decision is made and the ad SDK is starting
    public static boolean initialized;
    // the ad SDK's answer, once it is up
    public static InitializationStatus initStatus;
    // waiting for the decision; InitListenerDispatcher runs them once, with `blocked`
    public static final ArrayList<InitCallback> callbacks = new ArrayList<>();

    /**
     * Receives the block decision when a waiting callback is run.
     */
    public interface InitCallback {
        void onInitialized(Boolean blocked);
    }
}
