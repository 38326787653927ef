// Stand-in for Play Billing's acknowledgePurchase task: the store marks the purchase with that token acknowledged.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

/**
 * Acknowledges in memory: records the token and marks matching owned subs purchases acknowledged.
 */
public class AcknowledgeTask implements Callable<Object> {
    public final b_2 client;
    public final AcknowledgePurchaseParams params;

    public AcknowledgeTask(b_2 client, AcknowledgePurchaseParams params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public Object call() throws Exception {
        client.acknowledged.add(params.purchaseToken);
        for (Purchase purchase : client.owned("subs")) {
            if (params.purchaseToken.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                purchase.c.put("acknowledged", true);
            }
        }
        return null;
    }
}
