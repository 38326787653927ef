package app.ads2;

/**
 * Holds one shared RetryPolicy instance, created when the class loads.
 */
public final class RetryDefaults {
    public static final RetryPolicy policy = new RetryPolicy();
}
