/*
 * Receives the answer to the SKU details query started by BillingManager.querySubscriptions and
 * logs the result and the details. For a non-null list it stores the list in skuDetails and runs
 * every entry of skuDetailsListeners.
 */
package app.subscription;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.AdLog;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingManager manager;

    public SkuDetailsListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List details) {
        BillingManager item = this.manager;
        Intrinsics.checkNotNullParameter(item, "this$0");
        Intrinsics.checkNotNullParameter(result, "p0");

        StringBuilder sb = new StringBuilder("Purchase sku received. Result = ");
        sb.append(result);
        sb.append(". sku details = ");
        sb.append(details);
        AdLog.log(sb.toString());

        // A null list keeps the earlier skuDetails and notifies no one. The response code is not
        // checked, so any non-null list replaces the stored details.
        if (details != null) {
            item.skuDetails = details;
            for (Function0 function0 : (ArrayList<Function0>) item.skuDetailsListeners) {
                function0.invoke();
            }
        }

    }
}
