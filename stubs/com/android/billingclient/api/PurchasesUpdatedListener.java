// Stand-in for Play Billing's PurchasesUpdatedListener: the one way a purchase result reaches the app.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
