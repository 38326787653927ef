package shared;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

// Receives the signal URLs or an error, across a binder.
public interface SignalsCallback {
    /**
     * Either method can throw RemoteException when the other process is gone.
     */
    void onUrls(List<Uri> urls) throws RemoteException;

    void onError(String message) throws RemoteException;
}
