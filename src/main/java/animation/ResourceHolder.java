package animation;

import java.util.HashMap;

import collection.CompactCollection;

/**
 * Fields are public and mutable, and callers share them directly.
 */
public final class ResourceHolder {
    public final HashMap entries = new HashMap<>();
    public final CompactCollection pool = new CompactCollection<>(0);
    public boolean locked = false;

    public interface Callback {
        void onComplete();
    }
}
