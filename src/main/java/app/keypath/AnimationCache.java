/*
 * Process-wide least-recently-used cache holding up to 20 AnimationModel entries keyed by string.
 */
package app.keypath;

import animation.AnimationModel;

import androidx.collection.LruCache;

public final class AnimationCache {
    public final LruCache<String, AnimationModel> cache = new LruCache<>(20);
    public static final AnimationCache instance = new AnimationCache();
}
