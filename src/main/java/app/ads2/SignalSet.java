package app.ads2;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

// The signal sources of a request and the executor they run on.
public final class SignalSet {
    public final ScheduledExecutorService executor;
    public final Set<BoundListener<StageListener>> listeners;

    /**
     * The listeners are used as given; when built by SignalSetFactory the set is unmodifiable.
     */
    public SignalSet(ScheduledExecutorService executor, Set<BoundListener<StageListener>> listeners) {
        this.executor = executor;
        this.listeners = listeners;
    }
}
