package ads;

// Watches device settings for the OM SDK.
public final class DeviceMonitor {
    private static DeviceMonitor instance;
    public SettingsObserver settingsObserver;

    /**
     * Created on first call. Synchronized, so all threads get the same instance.
     */
    public static synchronized DeviceMonitor getInstance() {
        if (instance == null) {
            instance = new DeviceMonitor();
        }
        return instance;
    }
}
