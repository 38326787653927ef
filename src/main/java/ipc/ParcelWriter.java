package ipc;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    // Writes the interface's binder, or null.
    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, which the reading side gets back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
