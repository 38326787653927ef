package wrapper;

import android.os.Binder;
import android.os.IBinder;

// Wraps a local object as an ObjectWrapper binder.
public final class ObjectHolder extends Binder implements ObjectWrapper {
    /**
     * Readable only in this process. A remote side sees just the binder.
     */
    public final Object wrapped;

    public ObjectHolder(Object wrapped) {
        this.wrapped = wrapped;
        // So that a local query for the interface finds this holder.
        attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    @Override
    public IBinder asBinder() {
        // The same object serves as both interface and binder, so local lookups get this holder
        // back.
        return this;
    }

    // The wrapped object, or null when the handle is not a local holder.
    public static Object unwrap(ObjectWrapper handle) {
        return handle instanceof ObjectHolder ? ((ObjectHolder) handle).wrapped : null;
    }
}
