package app.ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import shared.FutureListener;

public final class az1 {
    // When the future completes, tells the listener its result or the cause of its failure.
    public static void x(wv1 future, FutureListener listener, Executor executor) {
        future.addListener(() -> {
            Object result;
            try {
                result = future.get();
            } catch (ExecutionException e) {
                listener.onFailure(e.getCause() != null ? e.getCause() : e);
                return;
            } catch (Throwable t) {
                listener.onFailure(t);
                return;
            }
            listener.onSuccess(result);
        }, executor);
    }
}
