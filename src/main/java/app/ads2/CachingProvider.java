package app.ads2;

// Asks its provider once and hands out that value from then on (dagger DoubleCheck).
public final class CachingProvider<T> implements ValueProvider<T> {
    // Stands for "not asked yet", so that a null value is cached too.
    private static final Object UNSET = new Object();
    public final ValueProvider<T> provider;
    private Object value = UNSET;

    public CachingProvider(ValueProvider<T> provider) {
        this.provider = provider;
    }

    public static <T> ValueProvider<T> of(ValueProvider<T> provider) {
        // Already caching, so it is returned as is rather than wrapped twice.
        return provider instanceof CachingProvider ? provider : new CachingProvider<>(provider);
    }

    @Override
    public synchronized T get() {
        // Checked under the lock, so the provider is asked at most once, even across threads.
        if (value == UNSET) {
            // If provider.get throws, value stays UNSET and the next call asks again.
            value = provider.get();
        }
        return (T) value;
    }
}
