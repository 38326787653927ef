package app.ads2;

import java.util.Set;

// The set of signal sources, read from its ProviderSet.
public final class SignalSourceRegistry implements ValueProvider<Set<BoundListener<StageListener>>> {
    public final ProviderSet set;

    public SignalSourceRegistry(ProviderSet set) {
        this.set = set;
    }

    @Override
    public Set<BoundListener<StageListener>> get() {
        // Unchecked: the element types are not verified until a listener is used.
        return set.get();
    }
}
