package app.ads2;

/**
 * Carries the request id for a stage reporter, set once.
 */
public final class StageOptions {
    public final String requestId;

    public StageOptions(String requestId) {
        this.requestId = requestId;
    }
}
