/*
 * A path of keys in which "*" matches one level and "**" matches any number of levels. Its methods
 * test a key at a given depth against the path. addKey and resolve return copies. The copy
 * constructor puts the keys into an ArrayList, so addKey works even on a path built from varargs.
 */
package app.keypath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyPath {
    /**
     * Fixed-size when built from varargs; copies hold a growable ArrayList.
     */
    public final List<String> keys;
    /**
     * Set only through resolve, on the copy that resolve returns.
     */
    public KeyPathCallback resolver;

    /**
     * Returns how far to advance the index: 1 for an ordinary entry and 2 when a "**" is followed
     * by an entry equal to the key. It returns 0 for "__container", for a trailing "**", or when
     * "**" must still absorb this key. For keys [a, **, c], key c at index 1 gives 2.
     */
    public final int matchDepth(String key, int index) {
        boolean isContainer = "__container".equals(key);
        int none = 0;
        if (isContainer) {
            return none;
        }
        if (!this.keys.get(index).equals("**")) {
            return 1;
        }
        if (index == this.keys.size() - 1) {
            return none;
        }
        if (this.keys.get(index + 1).equals(key)) {
            return 2;
        }
        return none;
    }

    public KeyPath(KeyPath other) {
        this.keys = new ArrayList<>(other.keys);
        this.resolver = other.resolver;
    }

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    public final KeyPath addKey(String key) {
        KeyPath copy = new KeyPath(this);
        copy.keys.add(key);
        return copy;
    }

    public final boolean endsWithGlobStar() {
        List<String> list = this.keys;
        return list.get(list.size() - 1).equals("**");
    }

    /**
     * "__container" always matches. Otherwise the key must equal the entry, or the entry must be
     * "*" or "**". Past the end nothing matches.
     */
    public final boolean matchesKey(String key, int index) {
        boolean isContainer = "__container".equals(key);
        boolean matches = true;
        if (isContainer) {
            return true;
        }
        if (index >= this.keys.size()) {
            return false;
        }
        if (!this.keys.get(index).equals(key) && !this.keys.get(index).equals("**")) {
            return this.keys.get(index).equals("*") && matches;
        }
        return matches;
    }

    /**
     * True when the key can complete the path at this index. For [a, b], b at index 1 is true. For
     * [a, **], a at index 0 is true, because a trailing "**" may match nothing.
     */
    public final boolean partiallyMatches(String key, int index) {
        if (index >= this.keys.size()) {
            return false;
        }
        boolean isLast = index == this.keys.size() - 1;
        String current = this.keys.get(index);
        if (!current.equals("**")) {
            boolean matches = (isLast || index == this.keys.size() - 2 && this.endsWithGlobStar()) && (current.equals(key) || current.equals("*"));
            return matches;
        }
        boolean nextMatches = !isLast && this.keys.get(index + 1).equals(key);
        if (nextMatches) {
            return index == this.keys.size() - 2 || index == this.keys.size() - 3 && this.endsWithGlobStar();
        }
        if (isLast) {
            return true;
        }
        if (index + 1 < this.keys.size() - 1) {
            return false;
        }
        return this.keys.get(index + 1).equals(key);
    }

    /**
     * "__container" always propagates. Otherwise only the last entry stops propagation, unless it
     * is "**". For [a, b], index 0 propagates and index 1 does not.
     */
    public final boolean propagatesTo(String key, int index) {
        boolean isContainer = "__container".equals(key);
        boolean propagates = true;
        if (isContainer) {
            return true;
        }
        if (index >= this.keys.size() - 1 && !this.keys.get(index).equals("**")) {
            propagates = false;
        }
        return propagates;
    }

    public final KeyPath resolve(KeyPathCallback callback) {
        KeyPath copy = new KeyPath(this);
        copy.resolver = callback;
        return copy;
    }

    @Override
    public final String toString() {
        // Shows only whether a resolver is set, not the resolver itself.
        return "KeyPath{keys=" + this.keys + (",resolved=" + (this.resolver != null) + '}');
    }
}
