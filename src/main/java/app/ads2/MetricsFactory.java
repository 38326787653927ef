/*
 * A provider that builds a new Metrics on each get, reading the clock provider each time and
 * passing the two modules through unchanged.
 */
package app.ads2;

import com.google.android.gms.common.util.Clock;

public final class MetricsFactory implements ValueProvider {
    public final Object clockProvider, adConfigModule, fpModule;
    public final int type;

    public MetricsFactory(Object clockProvider, Object adConfigModule, Object fpModule, int type) {
        this.clockProvider = clockProvider;
        this.adConfigModule = adConfigModule;
        this.fpModule = fpModule;
        this.type = type;
    }

    @Override
    public Object get() {
        // clockProvider must be a ValueProvider and the modules must have their exact types, or a
        // cast throws.
        return new Metrics((Clock) ((ValueProvider) clockProvider).get(), (AdConfigModule) adConfigModule, (FpModule) fpModule);
    }
}
