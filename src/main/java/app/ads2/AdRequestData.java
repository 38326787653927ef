/*
 * A mutable pair of untyped cache and preload options, neither checked for null.
 */
package app.ads2;

public class AdRequestData {
    public Object cacheOptions, preloadOptions;

    public AdRequestData(Object cacheOptions, Object preloadOptions) {
        this.cacheOptions = cacheOptions;
        this.preloadOptions = preloadOptions;
    }
}
