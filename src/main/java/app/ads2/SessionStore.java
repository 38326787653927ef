package app.ads2;

/**
 * Wraps one SignalRequestModule, set once at construction and never replaced.
 */
public final class SessionStore {
    public final SignalRequestModule module;

    public SessionStore(SignalRequestModule module) {
        this.module = module;
    }
}
