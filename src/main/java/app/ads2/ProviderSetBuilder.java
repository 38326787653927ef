/*
 * Gathers single providers into a raw list; build() hands that list and the collections list to a
 * new ProviderSet by reference, so providers added later still appear in it, while nothing here
 * ever adds to collections.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.List;

// Collects the single providers of a ProviderSet.
public final class ProviderSetBuilder {
    public final List individual;
    public final List collections;

    public ProviderSetBuilder(int individualSize, int collectionSize) {
        // Both sizes are only initial capacities; the lists still grow past them.
        individual = new ArrayList<>(individualSize);
        collections = new ArrayList<>(collectionSize);
    }

    public void add(ValueProvider<?> provider) {
        individual.add(provider);
    }

    public ProviderSet build() {
        return new ProviderSet<>(individual, collections);
    }
}
