// Stand-in for Play Billing's PurchasesResponseListener (queryPurchasesAsync).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onResponse(BillingResult result, List<Purchase> purchases);
}
