// Stand-in for Play Billing's BillingClient: the calls made on the abstract type.
package com.android.billingclient.api;

public abstract class BillingClient {
    // endConnection
    public abstract void a();

    // isReady
    public abstract boolean b();

    // queryPurchaseHistoryAsync
    public abstract void d(String type, PurchaseHistoryResponseListener listener);

    // querySkuDetailsAsync
    public abstract void f(c_2 params, SkuDetailsResponseListener listener);
}
