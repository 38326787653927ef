/*
 * A provider that returns the Context stored in the given AppModule, looked up afresh on every
 * get.
 */
package app.ads2;

public final class ContextFactory implements ValueProvider {
    public final Object appModule, appContextSource;
    public final int type;

    public ContextFactory(Object appModule, Object appContextSource, int type) {
        this.appModule = appModule;
        this.appContextSource = appContextSource;
        this.type = type;
    }

    @Override
    public Object get() {
        // appModule is cast on each call, so anything that is not an AppModule throws
        // ClassCastException.
        return ((AppModule) appModule).context;
    }
}
