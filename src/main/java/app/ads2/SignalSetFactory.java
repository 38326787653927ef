/*
 * Each get fetches the executor and the registry's listener set anew and pairs them; since the
 * registry rebuilds its ProviderSet on every read, two SignalSets never share one set instance.
 */
package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

// Builds the SignalSet from the scheduled executor and the registered sources.
public final class SignalSetFactory implements ValueProvider<SignalSet> {
    public final ValueProvider<ScheduledExecutorService> executor;
    public final SignalSourceRegistry registry;

    public SignalSetFactory(ValueProvider<ScheduledExecutorService> executor, SignalSourceRegistry registry) {
        this.executor = executor;
        this.registry = registry;
    }

    @Override
    public SignalSet get() {
        return new SignalSet(executor.get(), registry.get());
    }
}
