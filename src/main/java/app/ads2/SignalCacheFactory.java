package app.ads2;

import java.util.Collections;
import java.util.concurrent.Executor;

public final class SignalCacheFactory implements ValueProvider, StageListener {
    public final Object a, b;
    public final int type;

    public SignalCacheFactory(Object a, Object b, int type) {
        this.a = a;
        this.b = b;
        this.type = type;
    }

    /**
     * Any type other than 1 returns this. Type 1 builds a new one-element set on each call and
     * needs a to be an Executor.
     */
    @Override
    public Object get() {
        // 1: a source of stage listeners, run on the executor a; 2: a component.
        return type == 1 ? Collections.singleton(new BoundListener<>(this, (Executor) a)) : this;
    }
}
