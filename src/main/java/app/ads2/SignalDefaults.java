package app.ads2;

// Holds two of the app's signal providers.
public final class SignalDefaults {
    public static final ValueProvider<DeviceInfo> deviceInfo = ConstantProvider.of(new DeviceInfo());
    // The label has no source here.
    public static final ValueProvider<String> label = ConstantProvider.of(null);
}
