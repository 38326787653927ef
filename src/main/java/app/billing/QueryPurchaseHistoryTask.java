package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;

import billingutil.ArrayImmutableList;
import billingutil.BillingLogger;
import billingutil.ImmutableListBase;
import billingutil.ListIteratorBase;
import playbilling.BillingResponse;
import playbilling.BillingResponses;
import playbilling.TimeoutRunnable;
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
            BillingClientImpl clientImpl = (BillingClientImpl) client;
            BillingResponse result;
            // The task already checked b() on the interface, but the implementation is asked again
            // and reports a disconnected service if it is no longer ready.
            if (!clientImpl.b()) {
                result = BillingResponses.serviceDisconnected;
            } else if (TextUtils.isEmpty(str)) {
                BillingLogger.warn("BillingClient", "Please provide a valid SKU type.");
                result = BillingResponses.invalidSkuType;
            } else {
                // once the request is scheduled, it reports to the callback itself
                if (clientImpl.k(new com.android.billingclient.api.d_2(clientImpl, str, this.callback), 30000L, new TimeoutRunnable(this.callback, 0), clientImpl.h()) != null) {
                    return;
                }
                // A null schedule result means the request did not start, so the client's own j()
                // result is reported instead.
                result = clientImpl.j();
            }
            ListIteratorBase emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
            // Each failure path reports its result with an empty list, so the callback always
            // hears back once.
            this.callback.onResponse(result, ArrayImmutableList.EMPTY);
            return;
        }

        // When the client was never ready, the callback is not called at all; it is only removed
        // from the wrapper.
        this.info.utilsProvider.a().execute(new SafeTask() {
            @Override
            public void runSafely() {
                info.billingWrapper.remove(callback);
            }
        });
    }
}
