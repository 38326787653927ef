package shared;

// A value handed to a sink.
public final class ResultValue {
}
