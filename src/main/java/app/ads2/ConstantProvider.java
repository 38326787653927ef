package app.ads2;

// Always hands out the one value it was built with (null allowed).
public final class ConstantProvider<T> implements ProviderHandle<T> {
    public final T value;

    public ConstantProvider(T value) {
        this.value = value;
    }

    /**
     * Same as the constructor. Each call makes a new provider.
     */
    public static <T> ProviderHandle<T> of(T value) {
        return new ConstantProvider<>(value);
    }

    @Override
    public T get() {
        return value;
    }
}
