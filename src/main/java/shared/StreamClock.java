package shared;

// The clock that times a stream.
public final class StreamClock {
}
