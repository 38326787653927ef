package common;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;

import app.billing.EndConnectionTask;

// The revenue tracker's billing connection: the client and the trackers still waiting for an answer. When the last
// one is done, the connection is ended on the main thread.
public final class BillingClientWrapper {
    public final BillingClient billingClient;
    /**
     * A set: adding the same listener twice keeps it once, and one remove then drops it.
     */
    public final HashSet<Object> listeners = new HashSet<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClientWrapper(BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    public synchronized void add(Object listener) {
        listeners.add(listener);
    }

    /**
     * Each remove that leaves the set empty posts an end task, even when the listener was already
     * absent.
     */
    public synchronized void remove(Object listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            // The end runs on the main looper, not on the caller's thread.
            mainHandler.post(new EndConnectionTask(this));
        }
    }
}
