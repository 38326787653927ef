/*
 * Client-side binder proxy in which each method starts a request parcel from the RemoteProxy base,
 * writes its arguments in a fixed order, sends the parcel under a numeric transaction code and
 * turns the reply into an ObjectWrapper through ObjectWrappers.fromReply. The receiving side reads
 * the fields in the same order they were written, so adding, removing or reordering a write
 * changes the wire format for that code.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelWriter;
import ipc.RemoteProxy;
import wrapper.ObjectWrapper;
import wrapperutil.ObjectWrappers;

public final class DynamiteLoaderProxy extends RemoteProxy {
    public final ObjectWrapper loadModule(ObjectWrapper context, String module, int minApiLevel) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainRequest();
        ParcelWriter.writeInterface(obtainAndWriteInterfaceToken, context);
        obtainAndWriteInterfaceToken.writeString(module);
        obtainAndWriteInterfaceToken.writeInt(minApiLevel);
        // Uses code 4. getModuleVersion sends the same three fields under code 2, so only the code
        // tells the two calls apart.
        return ObjectWrappers.fromReply(transactAndRead(4, obtainAndWriteInterfaceToken));
    }

    public final ObjectWrapper loadModuleV2(ObjectWrapper context, String module, boolean highestVersion, long timeout) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelWriter.writeInterface(data, context);
        data.writeString(module);
        // The boolean travels as the int 1 or 0, so the reader must take it as an int at this
        // position.
        data.writeInt(highestVersion ? 1 : 0);
        data.writeLong(timeout);
        return ObjectWrappers.fromReply(transactAndRead(7, data));
    }

    public final ObjectWrapper getModuleVersion(ObjectWrapper context, String module, int minApiLevel) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainRequest();
        ParcelWriter.writeInterface(obtainAndWriteInterfaceToken, context);
        obtainAndWriteInterfaceToken.writeString(module);
        obtainAndWriteInterfaceToken.writeInt(minApiLevel);
        return ObjectWrappers.fromReply(transactAndRead(2, obtainAndWriteInterfaceToken));
    }

    public final ObjectWrapper loadModuleWithFallback(ObjectWrapper context, String module, int minApiLevel, ObjectWrapper shunt) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainRequest();
        ParcelWriter.writeInterface(obtainAndWriteInterfaceToken, context);
        obtainAndWriteInterfaceToken.writeString(module);
        obtainAndWriteInterfaceToken.writeInt(minApiLevel);
        // The shunt wrapper goes last, after the same three fields that loadModule sends.
        ParcelWriter.writeInterface(obtainAndWriteInterfaceToken, shunt);
        return ObjectWrappers.fromReply(transactAndRead(8, obtainAndWriteInterfaceToken));
    }

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }
}
