package app.ads2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Holds what a queued signal collector runs with: the app-context module, an executor provider,
 * retry and timeout settings, a provider of the pending-request queue and a task config, all set
 * once.
 */
public final class QueuedSignalCollector {
    public final AppContextModule module;
    public final ValueProvider<Executor> executor;
    public final RetryPolicy retryPolicy;
    public final TimeoutModule timeoutModule;
    public final RetryModule retryModule;
    /**
     * Kept as a provider rather than a deque, so the queue is fetched when used, not at
     * construction.
     */
    public final ValueProvider<ArrayDeque<PendingRequest>> queue;
    public final TaskConfig taskConfig;

    public QueuedSignalCollector(AppContextModule module, ValueProvider<Executor> executor, RetryPolicy retryPolicy, TimeoutModule timeoutModule, RetryModule retryModule, ValueProvider<ArrayDeque<PendingRequest>> queue, TaskConfig taskConfig) {
        this.module = module;
        this.executor = executor;
        this.retryPolicy = retryPolicy;
        this.timeoutModule = timeoutModule;
        this.retryModule = retryModule;
        this.queue = queue;
        this.taskConfig = taskConfig;
    }
}
