package app.ads2;

/**
 * Holds one untyped requestParams value, set once at construction.
 */
public final class SignalRequestModule {
    public final Object requestParams;

    public SignalRequestModule(Object requestParams) {
        this.requestParams = requestParams;
    }
}
