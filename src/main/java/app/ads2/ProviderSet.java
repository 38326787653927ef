package app.ads2;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Builds a set from single providers and from providers of whole sets (dagger SetFactory).
public final class ProviderSet<T> implements ValueProvider<Set<T>> {
    // Read by the callers only to load the class.
    public static int initToken;
    public final List<ValueProvider<T>> individual;
    public final List<ValueProvider<? extends Collection<T>>> collections;

    /**
     * The lists are kept, not copied, so later changes to them show up in the next get.
     */
    public ProviderSet(List<ValueProvider<T>> individual, List<ValueProvider<? extends Collection<T>>> collections) {
        this.individual = individual;
        this.collections = collections;
    }

    @Override
    public Set<T> get() {
        // Single values first, then each collection, each list in its own order.
        Set<T> set = new LinkedHashSet<>();
        for (ValueProvider<T> provider : individual) {
            // A null from a single provider is kept as an element, since LinkedHashSet accepts
            // null.
            set.add(provider.get());
        }
        for (ValueProvider<? extends Collection<T>> provider : collections) {
            // A collection provider must not return null, or addAll throws. A duplicate keeps the
            // position it was first added at.
            set.addAll(provider.get());
        }
        // Each call builds a new set, and callers cannot modify it.
        return Collections.unmodifiableSet(set);
    }
}
