/*
 * Calls the client's f() with the stored params and callback when purchaseInfo's client passes
 * b(). Otherwise it schedules removal of the callback from the shared billing wrapper on the
 * executor from utilsProvider.a().
 */
package app.billing;

import tasks.SafeTask;

public final class ConsumePurchaseTask extends SafeTask {
    /**
     * The same BillingInfo is both the callback handed to f() and the entry removed from the
     * wrapper.
     */
    public final BillingInfo callback;
    public final com.android.billingclient.api.c_2 params;
    public final PurchaseInfo purchaseInfo;

    public ConsumePurchaseTask(PurchaseInfo purchaseInfo, com.android.billingclient.api.c_2 params, BillingInfo billingInfo) {
        this.purchaseInfo = purchaseInfo;
        this.params = params;
        this.callback = billingInfo;
    }

    @Override
    public void runSafely() {
        if (this.purchaseInfo.billingClient.b()) {
            this.purchaseInfo.billingClient.f(this.params, this.callback);
        } else
        {
            purchaseInfo.utilsProvider.a().execute(new SafeTask() {
                @Override
                public void runSafely() {
                    purchaseInfo.billingWrapper.remove(callback);
                }
            });
        }
    }
}
