/*
 * Reacts to the end of billing setup. On response code 0 it reads the first purchase from the
 * client's subs query and sets has_subscription according to whether a purchase exists. It
 * acknowledges that purchase when its purchaseState is not 4, then queries SKU details. On any
 * other code it only queries SKU details. A disconnection is only logged.
 */
package app.subscription;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import logging.AdLog;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager manager;

    public BillingSetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void onBillingServiceDisconnected() {
        AdLog.log("Billing service disconnected");
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {

        Intrinsics.checkNotNullParameter(result, "p0");

        AdLog.log(Intrinsics.stringPlus("Billing finished. Result = ", result));

        AdLog.log(Intrinsics.stringPlus("Result = ", Integer.valueOf(result.responseCode)));

        BillingManager billingManager = this.manager;

        // billingReady is set for every response code, failures included.
        billingManager.billingReady = true;

        if (result.responseCode == 0) {
            com.android.billingclient.api.b_2 billingClient = billingManager.billingClient;

            // A null client gives a null result, which leads to the no-purchase branch and clears
            // has_subscription.
            Purchase.a_2 purchasesResult = billingClient != null ? billingClient.e("subs") : null;

            AdLog.log(Intrinsics.stringPlus("Purchase result = ", purchasesResult == null ? null : purchasesResult.a));

            Purchase firstPurchase = null;

            if (purchasesResult != null) {
                List<? extends Purchase> list = purchasesResult.a;
                // Only the first purchase counts. A null or empty list gives null, the same as
                // having no result.
                Purchase purchase = list != null ? !list.isEmpty() ? list.get(0) : null : null;
                if (purchase != null) {
                    firstPurchase = purchase;
                }
            }

            BillingManager b = this.manager;

            if(firstPurchase != null){

                // has_subscription becomes true even for a purchaseState of 4, because it is set
                // before the state is checked.
                b.setHasSubscription(true);

                int purchaseState = firstPurchase.c.optInt("purchaseState", 1);

                boolean purchased;

                if(purchaseState != 4) {
                    purchased = true;
                } else {
                    purchased = false;
                }

                // acknowledgePurchase repeats the purchaseState check and also skips a purchase
                // that is already acknowledged.
                if(purchased){
                    b = this.manager;
                    b.acknowledgePurchase(firstPurchase);
                }

            } else {
                b = this.manager;
                b.setHasSubscription(false);
            }

            b = this.manager;
            BillingManager.querySubscriptions(b);

            return;
        }

        BillingManager.querySubscriptions(this.manager);
    }
}
