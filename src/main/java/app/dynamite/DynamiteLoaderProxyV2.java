/*
 * A second binder proxy under its own interface descriptor. It follows the same pattern as
 * DynamiteLoaderProxy: build a parcel, write the arguments in a fixed order, transact, then wrap
 * the reply.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelWriter;
import ipc.RemoteProxy;
import wrapper.ObjectWrapper;
import wrapperutil.ObjectWrappers;

public final class DynamiteLoaderProxyV2 extends RemoteProxy {
    public final ObjectWrapper getModuleVersionV2(ObjectWrapper context, String module, int minApiLevel, ObjectWrapper flags) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainRequest();
        ParcelWriter.writeInterface(obtainAndWriteInterfaceToken, context);
        obtainAndWriteInterfaceToken.writeString(module);
        obtainAndWriteInterfaceToken.writeInt(minApiLevel);
        ParcelWriter.writeInterface(obtainAndWriteInterfaceToken, flags);
        // Transaction codes belong to the descriptor passed to RemoteProxy, so code 2 here is a
        // separate call from code 2 in DynamiteLoaderProxy, even though this call writes the same
        // fields plus a trailing flags wrapper.
        return ObjectWrappers.fromReply(transactAndRead(2, obtainAndWriteInterfaceToken));
    }

    public final ObjectWrapper loadModuleWithFallbackV2(ObjectWrapper context, String module, int minApiLevel, ObjectWrapper shunt) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainRequest();
        ParcelWriter.writeInterface(obtainAndWriteInterfaceToken, context);
        obtainAndWriteInterfaceToken.writeString(module);
        obtainAndWriteInterfaceToken.writeInt(minApiLevel);
        ParcelWriter.writeInterface(obtainAndWriteInterfaceToken, shunt);
        // Writes the same four fields as getModuleVersionV2 but sends them under code 3 instead of
        // 2.
        return ObjectWrappers.fromReply(transactAndRead(3, obtainAndWriteInterfaceToken));
    }

    public DynamiteLoaderProxyV2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
}
