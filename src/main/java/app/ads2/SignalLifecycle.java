package app.ads2;

import java.util.Set;

// The signal components of a module, read from their ProviderSet.
public final class SignalLifecycle<T> implements ValueProvider<Set<T>> {
    public final ProviderSet<T> set;

    public SignalLifecycle(ProviderSet<T> set) {
        this.set = set;
    }

    @Override
    public Set<T> get() {
        // Rebuilds the set on each call, calling every provider again.
        return set.get();
    }
}
