package shared;

// Accepts a value.
public interface ValueSink {
    /**
     * Takes Object, so sinks cast the value themselves.
     */
    void accept(Object value);
}
