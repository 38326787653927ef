// Stand-in for Play Billing's getBuyIntentExtraParams task: answered as BuyIntentTask; the extras go to no store.
package com.android.billingclient.api;

import android.os.Bundle;

public class ExtraParamsBuyIntentTask extends BuyIntentTask {
    public final int apiVersion;
    public final BillingFlowParams params;
    public final Bundle extras;

    public ExtraParamsBuyIntentTask(b_2 client, int apiVersion, SkuDetails sku, String type, BillingFlowParams params, Bundle extras) {
        super(client, sku, type);
        this.apiVersion = apiVersion;
        this.params = params;
        this.extras = extras;
    }
}
