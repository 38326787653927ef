// Stand-in for Play Billing's queryPurchasesAsync task: answers with the purchases of the type the user owns.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public class d_2 implements Callable<Object> {
    public final b_2 client;
    public final String type;
    public final PurchasesResponseListener listener;

    public d_2(b_2 client, String type, PurchasesResponseListener listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onResponse(BillingResponses.RESULT_OK, client.owned(type));
        return null;
    }
}
