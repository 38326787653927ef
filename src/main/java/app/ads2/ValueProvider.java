package app.ads2;

// Hands out a value on request (a dagger Provider).
public interface ValueProvider<T> {
    T get();
}
