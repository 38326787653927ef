package app.factory;

// An entry with no contents.
public final class EmptyEntry {
}
