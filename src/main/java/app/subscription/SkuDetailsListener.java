package app.subscription;

import java.util.ArrayList;
import java.util.List;

import functions.Function0;
import app.ads2.KotlinIntrinsics;
import logging.AdLog;
import playbilling.BillingResponse;
import playbilling.SkuDetailsHandler;

public final class SkuDetailsListener implements SkuDetailsHandler {
    public final BillingManager manager;

    public SkuDetailsListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void onSkuDetailsResponse(BillingResponse result, List details) {
        BillingManager item = this.manager;
        KotlinIntrinsics.checkNotNullParameter(item, "this$0");
        KotlinIntrinsics.checkNotNullParameter(result, "p0");

        StringBuilder sb = new StringBuilder("Purchase sku received. Result = ");
        sb.append(result);
        sb.append(". sku details = ");
        sb.append(details);
        AdLog.log(sb.toString());

        if (details != null) {
            item.skuDetails = details;
            for (Function0 function0 : (ArrayList<Function0>) item.skuDetailsListeners) {
                function0.invoke();
            }
        }

    }
}
