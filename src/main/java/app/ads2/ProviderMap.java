package app.ads2;

import java.util.Collections;
import java.util.Map;

// Hands out a fixed map of providers, in the order they were put (dagger MapProviderFactory).
public final class ProviderMap<K, V> implements ValueProvider<Map<K, ValueProvider<V>>> {
    // Read by the callers only to load the class.
    public static int initToken;
    public final Map<K, ValueProvider<V>> map;

    /**
     * Not copied, so later changes to the caller's map show through.
     */
    public ProviderMap(Map<K, ValueProvider<V>> map) {
        this.map = map;
    }

    @Override
    public Map<K, ValueProvider<V>> get() {
        // Returns a new read-only view on each call. It still reflects the backing map.
        return Collections.unmodifiableMap(map);
    }
}
