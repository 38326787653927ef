package app.ads2;

/**
 * Empty generic class; its type parameter T is not used here.
 */
public class SignalCache<T> {
}
