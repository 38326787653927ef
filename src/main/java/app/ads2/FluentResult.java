package app.ads2;

// Guava's FluentFuture.from: a PendingResult is already chainable.
public final class FluentResult {

    /**
     * Returns the same object, so listeners added through it go to the original.
     */
    public static <T> PendingResult<T> from(PendingResult<T> future) {
        return future;
    }
}
