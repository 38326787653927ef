package app.ads2;

/**
 * Pairs an info source with the string ms, both set once.
 */
public final class RequestInfo {
    public final InfoSource source;
    public final String ms;

    public RequestInfo(InfoSource source, String ms) {
        this.source = source;
        this.ms = ms;
    }
}
