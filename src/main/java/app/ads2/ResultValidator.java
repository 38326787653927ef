package app.ads2;

/**
 * Generic interface typed by R and AdT that declares no methods.
 */
public interface ResultValidator<R, AdT> {
}
