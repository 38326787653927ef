package app.ads2;

/**
 * Holds the AppContextSource it was built with, set once.
 */
public final class SessionTracker {
    public final AppContextSource source;

    public SessionTracker(AppContextSource source) {
        this.source = source;
    }
}
