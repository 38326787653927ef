/*
 * Wraps one AppContextModule reference, fixed at construction.
 */
package app.ads2;

public final class AppContextSource {
    public final AppContextModule module;

    public AppContextSource(AppContextModule module) {
        this.module = module;
    }
}
