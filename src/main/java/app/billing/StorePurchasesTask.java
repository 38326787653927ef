/*
 * Calls d() on the listener's client with the SKU type and purchaseInfo when b() passes. Otherwise
 * it schedules removal of purchaseInfo from the shared wrapper on the executor from
 * utilsProvider.a().
 */
package app.billing;

import tasks.SafeTask;

public final class StorePurchasesTask extends SafeTask {
    public final BillingSetupListener listener;
    public final PurchaseInfo purchaseInfo;
    /**
     * In the shown caller this is either "inapp" or "subs".
     */
    public final String skuType;

    public StorePurchasesTask(String str, PurchaseInfo purchaseInfo, BillingSetupListener listener) {
        this.skuType = str;
        this.purchaseInfo = purchaseInfo;
        this.listener = listener;
    }

    @Override
    public void runSafely() {
        if (listener.billingClient.b()) {
            listener.billingClient.d(skuType, purchaseInfo);
        } else {
            listener.utilsProvider.a().execute(new SafeTask() {
                @Override
                public void runSafely() {
                    listener.billingWrapper.remove(purchaseInfo);
                }
            });
        }
    }
}
