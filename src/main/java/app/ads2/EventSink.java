/*
 * Groups an EventQueue, a raw Set of adapters and a Clock, all fixed when built.
 */
package app.ads2;

import com.google.android.gms.common.util.Clock;

import java.util.Set;

public final class EventSink {
    public final EventQueue queue;
    public final Set adapters;
    public final Clock clock;

    public EventSink(EventQueue queue, Set adapters, Clock clock) {
        this.queue = queue;
        this.adapters = adapters;
        this.clock = clock;
    }
}
