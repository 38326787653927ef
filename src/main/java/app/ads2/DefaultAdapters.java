package app.ads2;

// A stateless default that is its own product.
public final class DefaultAdapters {
    /**
     * A ConstantProvider, so every get returns the same instance.
     */
    public static final ValueProvider<DefaultAdapters> primary = ConstantProvider.of(new DefaultAdapters());
}
