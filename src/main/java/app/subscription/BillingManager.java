/*
 * Keeps subscription state: a has_subscription flag in the subscription shared preferences, the
 * SKU list to query, the last SKU details received and two lists of no-argument listeners.
 * BillingSetupListener calls querySubscriptions after setup, and the answer reaches
 * SkuDetailsListener. BillingSetupListener and PurchasesUpdatedListener both call
 * acknowledgePurchase. billingClient starts null, and both methods here that use it skip the call
 * while it is null.
 */
package app.subscription;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.play_billing.BillingLogger;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgeTask;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResponses;
import com.android.billingclient.api.TimeoutRunnable;
import kotlin.jvm.functions.Function0;

public final class BillingManager {

    public static BillingManager instance;
    public final ArrayList<String> skuList = new ArrayList();
    public final PurchasesUpdatedListener purchasesListener;
    public com.android.billingclient.api.b_2 billingClient;
    public List<? extends SkuDetails> skuDetails = Collections.emptyList();
    public SharedPreferences prefs;
    public boolean billingReady;
    public ArrayList<Function0> listeners = new ArrayList();
    public ArrayList skuDetailsListeners = new ArrayList();

    public final boolean hasSubscription() {
        BillingManager manager = this;
        SharedPreferences sharedPreferences = manager.prefs;
        // Returns false when the key has never been written.
        return sharedPreferences.getBoolean("has_subscription", false);
    }

    public final void setHasSubscription(boolean v) {
        BillingManager manager = this;
        // apply writes to disk asynchronously, but hasSubscription sees the new value at once
        // through the same SharedPreferences instance.
        manager.prefs.edit().putBoolean("has_subscription", v).apply();
    }

    public static final void querySubscriptions(BillingManager manager) {

        // billingReady is set even when billingClient is null, so it only says that a query was
        // attempted.
        manager.billingReady = true;

        ArrayList skuArray = manager.skuList;

        ArrayList arrayList = new ArrayList(skuArray);

        com.android.billingclient.api.b_2 billing = manager.billingClient;
        if(billing != null){
            com.android.billingclient.api.c_2 params = new com.android.billingclient.api.c_2();
            params.a = "subs";
            params.b = arrayList;

            // The answer comes back to SkuDetailsListener, which stores it in skuDetails.
            billing.f(params, new SkuDetailsListener(manager));
        }
    }

    /**
     * Goes on only for a purchase whose purchaseState is not 4 (a missing value counts as 1) and
     * whose acknowledged value is false (a missing value counts as true). For example, state 1
     * with acknowledged false proceeds, while state 4 or a missing acknowledged value stops here.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        boolean flag;
        // a purchaseState of 4 is treated as not yet purchased
        if(purchase.c.optInt("purchaseState", 1) == 4) {
            flag = false;
        } else {
            flag = true;
        }
        if(flag){
            if(!purchase.c.optBoolean("acknowledged", true)){
                // Reads token first and falls back to the purchaseToken value when token is
                // absent.
                String tokenGet = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                String token = tokenGet;
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    params.purchaseToken = token;

                    com.android.billingclient.api.b_2 billing = this.billingClient;
                    if(billing != null){
                        AcknowledgeListener intacckLstnr = AcknowledgeListener.INSTANCE;
                        BillingResult response;
                        // The checks run in order, and the first one that fails picks the
                        // response: b() returning false gives SERVICE_DISCONNECTED, an empty token
                        // gives INVALID_TOKEN, and a false k gives UNSUPPORTED.
                        if (!billing.b()) {
                            response = BillingResponses.SERVICE_DISCONNECTED;
                        } else if (TextUtils.isEmpty(params.purchaseToken)) {
                            BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
                            response = BillingResponses.INVALID_TOKEN;
                        } else if (!billing.k) {
                            response = BillingResponses.UNSUPPORTED;
                        } else {
                            // a started task reports to the listener itself
                            if (billing.k(new AcknowledgeTask(billing, params), 30000L, new TimeoutRunnable(intacckLstnr, 0), billing.h()) != null) {
                                return;
                            }
                            response = billing.j();
                        }
                        intacckLstnr.onAcknowledgeResponse(response);
                    }
                }
            }

        }
    }

    public BillingManager(Context context) {

        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences shrdPref = context.getSharedPreferences("subscription", 0);
        Intrinsics.checkNotNullExpressionValue(shrdPref, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = shrdPref;

        PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener(this);
        this.purchasesListener = purchaseListener;

    }
}
