package app.ads2;

// Provides a value (dagger Provider).
public interface ValueProvider<T> {
    T get();
}
