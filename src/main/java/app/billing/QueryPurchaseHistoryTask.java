/*
 * Requests purchase history for one SKU type and reports the outcome to a BillingResultCallback.
 * When the outer b() check passes, the client is cast to b_2. A failing second b() check, an empty
 * SKU type or a null result from k() each produce an immediate onResponse with an error result and
 * an empty list. When k() returns non-null, the scheduled d_2 request replies on its own, with
 * 30000L and a TimeoutRunnable built on the same callback. A failed outer check instead schedules
 * removal of the callback from the shared wrapper.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.b_2;

import java.util.Collections;
import com.google.android.gms.internal.play_billing.BillingLogger;
import java.util.ListIterator;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResponses;
import com.android.billingclient.api.TimeoutRunnable;
import tasks.SafeTask;

public final class QueryPurchaseHistoryTask extends SafeTask {
    public final BillingResultCallback callback;
    public final BillingInfo info;

    public QueryPurchaseHistoryTask(BillingInfo billingInfo, BillingResultCallback billingResultCallback) {
        this.info = billingInfo;
        this.callback = billingResultCallback;
    }

    @Override
    public void runSafely() {
        if (this.info.billingClient.b()) {
            BillingClient client = this.info.billingClient;
            String str = this.info.skuType;
            // The cast assumes the concrete client is b_2; any other BillingClient implementation
            // throws ClassCastException here.
            b_2 clientImpl = (b_2) client;
            BillingResult result;
            if (!clientImpl.b()) {
                result = BillingResponses.SERVICE_DISCONNECTED;
            } else if (TextUtils.isEmpty(str)) {
                BillingLogger.warn("BillingClient", "Please provide a valid SKU type.");
                result = BillingResponses.invalidSkuType;
            } else {
                // once the request is scheduled, it reports to the callback itself
                if (clientImpl.k(new com.android.billingclient.api.d_2(clientImpl, str, this.callback), 30000L, new TimeoutRunnable(this.callback, 0), clientImpl.h()) != null) {
                    return;
                }
                // This is reached only when k() returns null, and the result comes from j().
                result = clientImpl.j();
            }
            ListIterator emptyIterator = Collections.emptyListIterator();
            // Each synchronous failure path ends here and reports an empty purchase list.
            this.callback.onResponse(result, Collections.emptyList());
            return;
        }

        this.info.utilsProvider.a().execute(new SafeTask() {
            @Override
            public void runSafely() {
                info.billingWrapper.remove(callback);
            }
        });
    }
}
