package wrapperutil;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import wrapper.ObjectWrapper;

public final class ObjectWrappers {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    // Reads the reply's binder as an ObjectWrapper: the local one in this process, else a wrapper of it.
    public static ObjectWrapper fromReply(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled after its only read and must not be used after this call.
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ObjectWrapper) {
            return (ObjectWrapper) local;
        }
        // For a remote binder: asBinder is the only method of ObjectWrapper, so a lambda returning
        // the proxy is enough.
        return () -> binder;
    }
}
