package app.ads2;

/**
 * Snapshot of the inputs for building signals: the app-context module, session tracker, version
 * info, the signal request and the request id, each set once at construction.
 */
public final class SignalContext {
    public final AppContextModule module;
    public final SessionTracker tracker;
    public final VersionInfoModule versionInfo;
    public final SignalRequestData request;
    public final String requestId;

    public SignalContext(AppContextModule module, SessionTracker tracker, VersionInfoModule versionInfo, SignalRequestData request, String requestId) {
        this.module = module;
        this.tracker = tracker;
        this.versionInfo = versionInfo;
        this.request = request;
        this.requestId = requestId;
    }
}
