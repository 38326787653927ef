package app.ads2;

import java.util.concurrent.Executor;

public final class DeviceListenerFactory implements ValueProvider, StageListener {
    public final Object a, b;
    public final int type;

    public DeviceListenerFactory(Object a, Object b, int type) {
        this.a = a;
        this.b = b;
        this.type = type;
    }

    @Override
    public Object get() {
        return new BoundListener<>(this, (Executor) b);
    }
}
