package shared;

// The ids of the tracks a reader makes.
public final class TrackIds {
}
