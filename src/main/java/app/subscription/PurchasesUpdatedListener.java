/*
 * Handles purchase updates for a BillingManager. Code 0 marks the subscription, runs the manager's
 * listeners and acknowledges the first purchase in the list. Codes 1 and 7 are only logged, and
 * any other code returns without logging anything further.
 */
package app.subscription;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.AdLog;
import com.android.billingclient.api.BillingResult;

public final class PurchasesUpdatedListener implements com.android.billingclient.api.PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchasesUpdatedListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
        BillingManager mgr = this.manager;
        Intrinsics.checkNotNullParameter(mgr, "this$0");
        Intrinsics.checkNotNullParameter(result, "p0");

        int status = result.responseCode;
        AdLog.log(Intrinsics.stringPlus("Perchase info. Status = ", Integer.valueOf(result.responseCode)));

        String str;
        if(status != 0) {
            if(status != 1) {
                if(status != 7) {
                    return;
                }
                str = "Already owned";
            } else {
                str = "user canceled";
            }
            AdLog.log(str);
        } else {
            AdLog.log("User subscribed");
            // The flag is set before the listeners run, so they already see hasSubscription as
            // true.
            mgr.setHasSubscription(true);

            List<Function0> listenersList = mgr.listeners;
            for(Function0 function0 : listenersList){
                function0.invoke();
            }

            // Only the first purchase is acknowledged. A null or empty list skips acknowledgement,
            // but the flag and the listeners have already run by then.
            if(list != null && !list.isEmpty()){
                Purchase ack_m = (Purchase) list.get(0);
                Intrinsics.checkNotNullExpressionValue(ack_m, "p1[0]");
                mgr.acknowledgePurchase(ack_m);
            }
        }

    }
}
