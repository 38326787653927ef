/*
 * A provider that hands out itself as a listener bound to the given executor, building a new
 * BoundListener on each get.
 */
package app.ads2;

import java.util.concurrent.Executor;

public final class DeviceListenerFactory implements ValueProvider, StageListener {
    public final Object deviceInfo, executor;
    public final int type;

    public DeviceListenerFactory(Object deviceInfo, Object executor, int type) {
        this.deviceInfo = deviceInfo;
        this.executor = executor;
        this.type = type;
    }

    @Override
    public Object get() {
        // executor must be an Executor, or the cast throws.
        return new BoundListener<>(this, (Executor) executor);
    }
}
