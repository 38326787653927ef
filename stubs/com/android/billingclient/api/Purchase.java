// Stand-in for Play Billing's Purchase: the store's purchase JSON, its signature and the parsed JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }

    // Play Billing's PurchasesResult: the result of queryPurchases and the purchases it found
    public static class a_2 {
        public final BillingResult b;
        public final List<Purchase> a;

        public a_2(BillingResult result, List<Purchase> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}
