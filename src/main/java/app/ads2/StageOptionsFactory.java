package app.ads2;

/**
 * Each get reads requestIdProvider afresh and wraps the id in a new StageOptions; the type code is
 * stored, but get never looks at it.
 */
public final class StageOptionsFactory implements ValueProvider {
    public final Object requestIdProvider;
    public final int type;

    public StageOptionsFactory(Object requestIdProvider, int type) {
        this.requestIdProvider = requestIdProvider;
        this.type = type;
    }

    @Override
    public Object get() {
        return new StageOptions((String) ((ValueProvider) requestIdProvider).get());
    }
}
