// Stand-in for Play Billing's BillingFlowParams: the fields launchBillingFlow reads.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public boolean hasSkuPackageName;
    public boolean vrPurchaseFlow;
    public String accountId;
    public String obfuscatedProfileId;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList;
}
