/*
 * Wraps one AppModule reference, fixed when the module is built.
 */
package app.ads2;

public final class FpModule {
    public final AppModule appModule;

    public FpModule(AppModule appModule) {
        this.appModule = appModule;
    }
}
