package wrapper;

import android.os.IInterface;

// An object handed across a binder boundary (IObjectWrapper).
public interface ObjectWrapper extends IInterface {
}
