package app.ads2;

/**
 * Builds a new SignalContext on each get: module, tracker and version info are cast and used as
 * stored, while request and requestId are providers read afresh on every call.
 */
public final class SignalContextFactory implements ValueProvider<SignalContext> {
    public final Object module, tracker, versionInfo, request, requestId;

    public SignalContextFactory(Object module, Object tracker, Object versionInfo, Object request, Object requestId) {
        this.module = module;
        this.tracker = tracker;
        this.versionInfo = versionInfo;
        this.request = request;
        this.requestId = requestId;
    }

    @Override
    public SignalContext get() {
        // A field of the wrong type surfaces here as a ClassCastException, not when the factory is
        // built.
        return new SignalContext((AppContextModule) module, (SessionTracker) tracker, (VersionInfoModule) versionInfo,
                (SignalRequestData) ((ValueProvider) request).get(), (String) ((ValueProvider) requestId).get());
    }
}
