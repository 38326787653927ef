package startup;

/**
 * The name of the ad library's own Firebase app (beside the app's default one).
 */
public final class FirebaseAppHolder {
    public static final FirebaseAppHolder instance = new FirebaseAppHolder();
    /**
     * ProviderInitializer and VersionConfig both look the app up by this exact name.
     */
    public static final String appName = "adslib";
}
