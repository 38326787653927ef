// Stand-in for Play Billing's PurchaseHistoryResponseListener; the history is given as the purchases themselves.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult result, List<Purchase> history);
}
