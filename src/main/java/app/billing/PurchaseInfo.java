/*
 * Handles the purchase-history answer for one product type and starts the rest of the chain.
 * History records are keyed by productId, then either stored at once through PurchaseHistoryUpdate
 * or handed to a BillingInfo that waits for the SKU details. BillingInfo copies the client, type,
 * utilsProvider and wrapper set here, and BillingResultCallback later reads them through that
 * BillingInfo.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import common.BillingClientWrapper;
import tasks.SafeTask;

// The revenue tracker's purchase-history listener, one per product type: the SKUs in the history are asked for their
// details; an empty history is stored as it is.
public final class PurchaseInfo implements PurchaseHistoryResponseListener {
    public final p_2 config;
    public final BillingClient billingClient;
    public final q_2 utilsProvider;
    /**
     * The product type this listener covers; it is put into the details request.
     */
    public final String skuType;
    public final BillingClientWrapper billingWrapper;

    public PurchaseInfo(p_2 config, BillingClient billingClient, q_2 utilsProvider, String skuType, BillingClientWrapper billingWrapper) {
        this.config = config;
        this.billingClient = billingClient;
        this.utilsProvider = utilsProvider;
        this.skuType = skuType;
        this.billingWrapper = billingWrapper;
    }

    @Override
    public void onPurchaseHistoryResponse(final BillingResult result, final List<Purchase> history) {
        utilsProvider.a().execute(new SafeTask() {
            @Override
            public void runSafely() {
                // a failed query stores nothing
                if (result.responseCode == 0 && history != null) {
                    // the history records by SKU
                    LinkedHashMap<String, Purchase> historyBySku = new LinkedHashMap<>();
                    for (Purchase record : history) {
                        // Records that share a productId collapse to the last one, kept at the
                        // first one's position; an empty history leaves the map empty.
                        historyBySku.put(record.c.optString("productId"), record);
                    }
                    if (historyBySku.isEmpty()) {
                        // With no SKUs there is nothing to ask details for, so the update gets an
                        // empty map of owned purchases.
                        new PurchaseHistoryUpdate(PurchaseInfo.this, Collections.emptyMap(), historyBySku).invoke();
                    } else {
                        com.android.billingclient.api.c_2 params = new com.android.billingclient.api.c_2();
                        params.a = skuType;
                        // The SKU list follows the order in which each productId first appeared in
                        // the history.
                        params.b = new ArrayList<>(historyBySku.keySet());
                        BillingInfo info = new BillingInfo(PurchaseInfo.this, historyBySku);
                        // added before this listener leaves, so that the connection stays open
                        billingWrapper.add(info);
                        utilsProvider.c().execute(new ConsumePurchaseTask(PurchaseInfo.this, params, info));
                    }
                }
                // Runs whatever the outcome; if nothing else is registered, the wrapper ends the
                // connection.
                billingWrapper.remove(PurchaseInfo.this);
            }
        });
    }
}
