/*
 * Groups a raw map of entries, a raw set pool, a locked flag and a completion callback.
 */
package animation;

import java.util.HashMap;

import androidx.collection.ArraySet;

public final class ResourceHolder {
    public final HashMap entries = new HashMap<>();
    public final ArraySet pool = new ArraySet<>(0);
    public boolean locked = false;

    public interface Callback {
        void onComplete();
    }
}
