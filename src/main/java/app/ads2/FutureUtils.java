/*
 * Helpers over PendingResult: immediate returns a result that is already completed, and transform
 * chains one result into the next by flattening the PendingResult that the function returns, so
 * callers see a single result.
 */
package app.ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

// Builds and chains PendingResults (Guava's Futures).
public final class FutureUtils {

    public static <T> PendingResult<T> immediate(T value) {
        PendingResult<T> result = new PendingResult<>();
        result.complete(value);
        return result;
    }

    // When input is done, runs fn on executor and passes on the result that fn returns.
    public static <I, O> PendingResult<O> transform(PendingResult<I> input, Function1<? super I, ? extends PendingResult<?>> fn, Executor executor) {
        PendingResult<O> output = new PendingResult<>();
        input.addListener(() -> {
            try {
                PendingResult<?> next = fn.invoke(input.get());
                // Runnable::run makes the copy happen directly on whichever thread completes next.
                next.addListener(() -> copy(next, output), Runnable::run);
            } catch (Throwable error) {
                // get wraps a failure of input in an ExecutionException, so its cause is passed
                // on; an exception thrown by fn itself is passed on as is.
                output.fail(error instanceof ExecutionException ? error.getCause() : error);
            }
        }, executor);
        return output;
    }

    private static <O> void copy(PendingResult<?> from, PendingResult<O> to) {
        try {
            to.complete((O) from.get());
        } catch (Throwable error) {
            to.fail(error instanceof ExecutionException ? error.getCause() : error);
        }
    }
}
