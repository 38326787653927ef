package app.ads2;

// A value handed out by a provider.
public final class ProvidedValue {
}
