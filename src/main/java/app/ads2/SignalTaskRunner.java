/*
 * Acts as a stage listener and as its own provider: type 0 returns one BoundListener on executor
 * b, while any other type returns a one-element set bound to the shared background executor.
 */
package app.ads2;

import concurrent.SignalExecutors;

import java.util.Collections;
import java.util.concurrent.Executor;

public final class SignalTaskRunner implements ValueProvider, StageListener {
    public final Object a, b, c;
    public final int type;

    public SignalTaskRunner(Object a, Object b, Object c, int type) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.type = type;
    }

    // The task runner's own set of one listener, on the shared background executor.
    public SignalTaskRunner(Object factory, Object pingListener) {
        this(factory, pingListener, null, 1);
    }

    @Override
    public Object get() {
        if (type == 0) {
            return new BoundListener<>(this, (Executor) b);
        }
        // The two-argument constructor sets type 1, so it always lands here; the set form is what
        // ProviderSet's collection providers take.
        return Collections.singleton(new BoundListener<>(this, SignalExecutors.background));
    }
}
