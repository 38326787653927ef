/*
 * Task that calls a() on the BillingClient held by the given wrapper; the cast throws
 * ClassCastException if that field holds another type.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;

import common.BillingClientWrapper;
import tasks.SafeTask;

public final class EndConnectionTask extends SafeTask {
    public final BillingClientWrapper billingWrapper;

    public EndConnectionTask(BillingClientWrapper billingClientWrapper) {
        this.billingWrapper = billingClientWrapper;
    }

    @Override
    public void runSafely() {
        ((BillingClient) billingWrapper.billingClient).a();
    }
}
