package app.ads2;

// A stateless default that is its own product.
public final class DefaultListeners {
    /**
     * A ConstantProvider, so every get returns the same instance.
     */
    public static final ValueProvider<DefaultListeners> primary = ConstantProvider.of(new DefaultListeners());
}
