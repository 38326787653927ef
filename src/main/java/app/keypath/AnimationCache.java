package app.keypath;

import animation.AnimationModel;

import collection.BoundedCache;

/**
 * A process-wide cache of parsed models, holding at most 20 entries.
 */
public final class AnimationCache {
    public final BoundedCache<String, AnimationModel> cache = new BoundedCache<>(20);
    public static final AnimationCache instance = new AnimationCache();
}
