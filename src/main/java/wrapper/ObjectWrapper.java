package wrapper;

import android.os.IInterface;

// A handle to an object passed across a binder (GMS IObjectWrapper); its binder carries it.
public interface ObjectWrapper extends IInterface {
}
