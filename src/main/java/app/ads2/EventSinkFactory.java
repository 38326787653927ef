/*
 * Builds a new EventSink on every get, first calling get on each of the three stored providers.
 */
package app.ads2;

import com.google.android.gms.common.util.Clock;

import java.util.Set;

public final class EventSinkFactory implements ValueProvider<EventSink> {
    public final Object queue, adapters, clock;

    public EventSinkFactory(Object queue, Object adapters, Object clock) {
        this.queue = queue;
        this.adapters = adapters;
        this.clock = clock;
    }

    @Override
    public EventSink get() {
        // Each field must be a ValueProvider whose value has the matching type; otherwise a cast
        // throws ClassCastException.
        return new EventSink((EventQueue) ((ValueProvider) queue).get(), (Set) ((ValueProvider) adapters).get(), (Clock) ((ValueProvider) clock).get());
    }
}
