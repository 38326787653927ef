/*
 * Turns the answer to the purchases query into a map of owned purchases keyed by productId. It
 * passes that map, with the history kept in BillingInfo, to PurchaseHistoryUpdate. As the last
 * step of the chain, its removal from BillingClientWrapper can empty the listener set and so end
 * the connection.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.LinkedHashMap;
import java.util.List;

import tasks.SafeTask;

// The revenue tracker's purchases listener: the owned purchases and the history of the type go to the store.
public final class BillingResultCallback implements PurchasesResponseListener {
    public final BillingInfo info;

    public BillingResultCallback(BillingInfo info) {
        this.info = info;
    }

    @Override
    public void onResponse(final BillingResult result, final List<Purchase> purchases) {
        info.utilsProvider.a().execute(new SafeTask() {
            @Override
            public void runSafely() {
                if (result.responseCode == 0) {
                    // the owned purchases by SKU
                    LinkedHashMap<String, Purchase> purchasesBySku = new LinkedHashMap<>();
                    for (Purchase purchase : purchases) {
                        // A second purchase with the same productId replaces the first, but
                        // LinkedHashMap keeps the first one's place in the order.
                        purchasesBySku.put(purchase.c.optString("productId"), purchase);
                    }
                    new PurchaseHistoryUpdate(info.purchaseInfo, purchasesBySku, info.historyBySku).invoke();
                }
                // Runs on failure too, so a failed query still lets the connection close.
                info.billingWrapper.remove(BillingResultCallback.this);
            }
        });
    }
}
