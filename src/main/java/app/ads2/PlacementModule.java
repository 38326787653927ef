/*
 * Wraps one AppModule reference, fixed when the module is built.
 */
package app.ads2;

public final class PlacementModule {
    public final AppModule appModule;

    public PlacementModule(AppModule appModule) {
        this.appModule = appModule;
    }
}
