package app.ads2;

import java.util.concurrent.Executor;

// A listener with the executor its events are delivered on.
public final class BoundListener<T> {
    public final T listener;
    public final Executor executor;

    public BoundListener(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
