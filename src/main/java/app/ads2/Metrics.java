/*
 * Groups a Clock, an ad config module and an FpModule, each fixed at construction.
 */
package app.ads2;

import com.google.android.gms.common.util.Clock;

public final class Metrics {
    public final Clock clock;
    public final AdConfigModule adConfig;
    public final FpModule fpModule;

    public Metrics(Clock clock, AdConfigModule adConfig, FpModule fpModule) {
        this.clock = clock;
        this.adConfig = adConfig;
        this.fpModule = fpModule;
    }
}
