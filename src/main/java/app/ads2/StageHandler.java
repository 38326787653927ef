package app.ads2;

/**
 * An empty class with no fields or methods of its own.
 */
public class StageHandler {
}
