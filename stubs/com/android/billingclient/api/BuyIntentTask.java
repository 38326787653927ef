// Stand-in for Play Billing's getBuyIntent task: the store answers OK for a SKU it sells, else ITEM_UNAVAILABLE (4).
// There is no Play purchase screen here, so no BUY_INTENT is given.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle> {
    public final b_2 client;
    public final SkuDetails sku;
    public final String type;

    public BuyIntentTask(b_2 client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        int code = 4;
        for (SkuDetails sold : client.skuDetails) {
            if (sold.c().equals(sku.c()) && sold.d().equals(type)) {
                code = 0;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }
}
