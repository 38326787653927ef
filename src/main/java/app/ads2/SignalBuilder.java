package app.ads2;

/**
 * Holds six untyped dependencies and a type code without reading any of them; the fields are plain
 * Objects, so their real types are checked only where another class casts them.
 */
public final class SignalBuilder {
    public final Object adConfigProvider, tokenStore, builderSource, executor, sessionStore, scheduledExecutorProvider;
    public final int type;

    public SignalBuilder(Object adConfigProvider, Object tokenStore, Object builderSource, Object executor, Object sessionStore, Object scheduledExecutorProvider, int type) {
        this.adConfigProvider = adConfigProvider;
        this.tokenStore = tokenStore;
        this.builderSource = builderSource;
        this.executor = executor;
        this.sessionStore = sessionStore;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.type = type;
    }
}
