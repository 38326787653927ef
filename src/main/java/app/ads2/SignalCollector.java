package app.ads2;

/**
 * Stores five untyped dependencies with a type code and does nothing with them itself; casting
 * them to their real types is left to whatever reads the fields.
 */
public final class SignalCollector {
    public final Object collectorSource, appContext, scheduledExecutorProvider, executor, adRequestFactory;
    public final int type;

    public SignalCollector(Object collectorSource, Object appContext, Object scheduledExecutorProvider, Object executor, Object adRequestFactory, int type) {
        this.collectorSource = collectorSource;
        this.appContext = appContext;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.executor = executor;
        this.adRequestFactory = adRequestFactory;
        this.type = type;
    }
}
