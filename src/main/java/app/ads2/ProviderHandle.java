package app.ads2;

// A provider that the graph treats as a factory (dagger Factory).
public interface ProviderHandle<T> extends ValueProvider<T> {
}
