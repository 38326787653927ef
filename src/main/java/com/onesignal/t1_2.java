package com.onesignal;

import app.ads2.ConstantProvider;
import app.ads2.DeviceInfo;
import app.ads2.ValueProvider;

// Holds two of the app's signal providers (moved here by the release build).
public final class t1_2 {
    public static final ValueProvider<DeviceInfo> h = ConstantProvider.of(new DeviceInfo());
    // The label has no source here.
    public static final ValueProvider<String> g = ConstantProvider.of(null);
}
