/*
 * Receives the store's answer to the SKU-details query that PurchaseInfo started. On success it
 * starts the purchases query, whose answer BillingResultCallback handles. Every reference it holds
 * comes from the PurchaseInfo that created it. The steps are linked through BillingClientWrapper's
 * listener set: each stage is added before the one before it removes itself, so the set does not
 * run empty between them.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.yandex.metrica.impl.ob.q_2;

import java.util.List;
import java.util.Map;

import common.BillingClientWrapper;
import tasks.SafeTask;

// The revenue tracker's SKU-details listener: once the history's SKUs are known to the store, the purchases of the
// type are asked for.
public final class BillingInfo implements SkuDetailsResponseListener {
    public final PurchaseInfo purchaseInfo;
    /**
     * The history records keyed by SKU, built by PurchaseInfo and passed on unchanged to the
     * purchases step.
     */
    public final Map historyBySku;
    public final BillingClient billingClient;
    public final q_2 utilsProvider;
    public final String skuType;
    public final BillingClientWrapper billingWrapper;

    public BillingInfo(PurchaseInfo purchaseInfo, Map historyBySku) {
        this.purchaseInfo = purchaseInfo;
        this.historyBySku = historyBySku;
        this.billingClient = purchaseInfo.billingClient;
        this.utilsProvider = purchaseInfo.utilsProvider;
        this.skuType = purchaseInfo.skuType;
        this.billingWrapper = purchaseInfo.billingWrapper;
    }

    @Override
    public void onSkuDetailsResponse(final BillingResult result, final List<SkuDetails> details) {
        utilsProvider.a().execute(new SafeTask() {
            @Override
            public void runSafely() {
                // A failed answer, or one with no details, starts no purchases query.
                if (result.responseCode == 0 && details != null && !details.isEmpty()) {
                    BillingResultCallback callback = new BillingResultCallback(BillingInfo.this);
                    billingWrapper.add(callback);
                    utilsProvider.c().execute(new QueryPurchaseHistoryTask(BillingInfo.this, callback));
                }
                // Runs in every case; if nothing else is registered, the wrapper then ends the
                // connection.
                billingWrapper.remove(BillingInfo.this);
            }
        });
    }
}
