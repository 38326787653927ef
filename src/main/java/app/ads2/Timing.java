package app.ads2;

import com.google.android.gms.common.util.Clock;

/**
 * Pairs the Play services Clock with a Metrics object, both fixed at construction.
 */
public final class Timing {
    public final Clock clock;
    public final Metrics metrics;

    public Timing(Clock clock, Metrics metrics) {
        this.clock = clock;
        this.metrics = metrics;
    }
}
