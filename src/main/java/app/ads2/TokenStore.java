package app.ads2;

/**
 * Wraps one SignalRequestModule, set once at construction.
 */
public final class TokenStore {
    public final SignalRequestModule module;

    public TokenStore(SignalRequestModule module) {
        this.module = module;
    }
}
