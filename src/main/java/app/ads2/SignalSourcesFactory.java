package app.ads2;

import java.util.Collections;
import java.util.concurrent.Executor;

public final class SignalSourcesFactory implements ValueProvider, StageListener {
    public final Object a, b, c, d;
    public final int type;

    public SignalSourcesFactory(Object a, Object b, Object c, Object d, int type) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.type = type;
    }

    @Override
    public Object get() {
        return Collections.singleton(new BoundListener<>(this, (Executor) c));
    }
}
