/*
 * Holds a DeviceInfo provider without reading it at construction.
 */
package app.ads2;

public final class DeviceInfoModule {
    public final ValueProvider<DeviceInfo> deviceInfo;

    public DeviceInfoModule(ValueProvider<DeviceInfo> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
