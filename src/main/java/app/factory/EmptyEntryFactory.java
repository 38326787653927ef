/*
 * Returns a fresh EmptyEntry on each get. Holder creates the one shared factory instance lazily.
 */
package app.factory;

import providers.InstanceProvider;

public final class EmptyEntryFactory implements InstanceProvider {
    @Override
    public final Object get() {
        return new EmptyEntry();
    }

    public static final class Holder {
        public static final EmptyEntryFactory INSTANCE = new EmptyEntryFactory();
    }
}
