/*
 * Works like EmptyEntryFactory but yields EmptyEntryV2: a new object on each get, with one shared
 * factory kept in Holder.
 */
package app.factory;

import providers.InstanceProvider;

public final class EmptyEntryFactoryV2 implements InstanceProvider {
    @Override
    public final Object get() {
        return new EmptyEntryV2();
    }

    public static final class Holder {
        public static final EmptyEntryFactoryV2 INSTANCE = new EmptyEntryFactoryV2();
    }
}
