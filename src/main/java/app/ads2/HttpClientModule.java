/*
 * Stores five untyped dependencies for an HTTP client: a request factory, a context, ad config and
 * scheduled executor providers, and a session store. Nothing is cast or checked here.
 */
package app.ads2;

public final class HttpClientModule {
    public final Object adRequestFactory, appContext, adConfigProvider, scheduledExecutorProvider, sessionStore;

    public HttpClientModule(Object adRequestFactory, Object appContext, Object adConfigProvider, Object scheduledExecutorProvider, Object sessionStore) {
        this.adRequestFactory = adRequestFactory;
        this.appContext = appContext;
        this.adConfigProvider = adConfigProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.sessionStore = sessionStore;
    }
}
