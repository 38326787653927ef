// Stand-in for Play Billing's ProxyBillingActivity: there is no Play purchase screen to launch here, so it
// only closes; a purchase result reaches the app through PurchasesUpdatedListener alone.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
    }
}
