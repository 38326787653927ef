package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds a scheduled-executor provider, a StateMachine and a QueuedSignalCollector; the executor
 * stays behind a provider, so it is obtained only when someone calls get.
 */
public final class SignalScheduler {
    public final ValueProvider<ScheduledExecutorService> executor;
    public final StateMachine stateMachine;
    public final QueuedSignalCollector collector;

    public SignalScheduler(ValueProvider<ScheduledExecutorService> executor, StateMachine stateMachine, QueuedSignalCollector collector) {
        this.executor = executor;
        this.stateMachine = stateMachine;
        this.collector = collector;
    }
}
