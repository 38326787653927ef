package ads;

import java.util.HashMap;
import java.util.Map;

// A boolean flag of the ad SDK with its key and default.
public final class AdFlags {
    // On by default, as in the SDK.
    public static final AdFlags OMID_ENABLED = new AdFlags("gads:omid:enabled", true);
    public final String key;
    public final boolean defaultValue;

    public AdFlags(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // The flag values that have been set; others read as their default.
    public static final class Store {
        /**
         * Keyed by AdFlags identity, since AdFlags has no equals or hashCode. A second instance
         * with the same key is a separate entry.
         */
        public final Map<AdFlags, Boolean> values = new HashMap<>();

        public Boolean read(AdFlags flag) {
            Boolean value = values.get(flag);
            // A stored null also falls back to the flag's default.
            return value != null ? value : flag.defaultValue;
        }
    }
}
