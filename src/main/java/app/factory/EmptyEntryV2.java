package app.factory;

// An entry with no contents (second kind).
public final class EmptyEntryV2 {
}
