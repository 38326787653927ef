// Stand-in for Play Billing's SkuDetails: the store's JSON for one SKU and the parsed JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
        if (c().isEmpty()) {
            throw new IllegalArgumentException("SKU cannot be empty.");
        }
    }

    // the product id
    public String c() {
        return b.optString("productId");
    }

    // the SKU type: "subs" or "inapp"
    public String d() {
        return b.optString("type");
    }

    // the package name, when the SKU is sold for another package
    public String e() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
