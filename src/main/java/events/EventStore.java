package events;

// A store of monitoring events.
public interface EventStore {
}
