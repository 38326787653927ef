// Stand-in for Play Billing's SkuDetailsParams (c_2 in the app's build): a SKU type and the SKUs asked for.
package com.android.billingclient.api;

import java.util.List;

public class c_2 {
    public String a;
    public List<String> b;
}
