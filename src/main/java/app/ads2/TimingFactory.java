package app.ads2;

import com.google.android.gms.common.util.Clock;

/**
 * Each get reads the clock and metrics providers afresh and returns a new Timing from them; the
 * type code is stored, but get never looks at it.
 */
public final class TimingFactory implements ValueProvider {
    public final Object clockProvider, metricsProvider;
    public final int type;

    public TimingFactory(Object clockProvider, Object metricsProvider, int type) {
        this.clockProvider = clockProvider;
        this.metricsProvider = metricsProvider;
        this.type = type;
    }

    @Override
    public Object get() {
        // Either provider handing back the wrong type fails here with a ClassCastException.
        return new Timing((Clock) ((ValueProvider) clockProvider).get(), (Metrics) ((ValueProvider) metricsProvider).get());
    }
}
