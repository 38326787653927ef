// Stands in for the Facebook SDK's FacebookSdk initialisation state.
package sdk;

public final class SdkState {
    public static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }
}
