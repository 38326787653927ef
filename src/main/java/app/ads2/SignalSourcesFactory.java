package app.ads2;

import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * A stage listener that is also its own provider: each get returns a new one-element set holding a
 * BoundListener of this instance on its executor, ready for ProviderSet.addAll.
 */
public final class SignalSourcesFactory implements ValueProvider, StageListener {
    public final Object clockStore, appContext, executor, providerMap;
    public final int type;

    public SignalSourcesFactory(Object clockStore, Object appContext, Object executor, Object providerMap, int type) {
        this.clockStore = clockStore;
        this.appContext = appContext;
        this.executor = executor;
        this.providerMap = providerMap;
        this.type = type;
    }

    @Override
    public Object get() {
        // The executor field must hold an Executor, or this cast fails on every get.
        return Collections.singleton(new BoundListener<>(this, (Executor) executor));
    }
}
