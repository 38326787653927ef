package shared;

// Gives a reader its track outputs.
public final class OutputProvider {
}
