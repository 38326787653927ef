// Stand-in for Play Billing's timeout callbacks: a request that took too long reports TIMED_OUT to its listener.
package com.android.billingclient.api;

import java.util.Collections;

public class TimeoutRunnable implements Runnable {
    public final AcknowledgePurchaseResponseListener ackListener;
    public final PurchasesResponseListener purchasesListener;
    // which of the SDK's merged lambdas this was; both callers pass 0
    public final int index;

    public TimeoutRunnable(AcknowledgePurchaseResponseListener listener, int index) {
        this.ackListener = listener;
        this.purchasesListener = null;
        this.index = index;
    }

    public TimeoutRunnable(PurchasesResponseListener listener, int index) {
        this.ackListener = null;
        this.purchasesListener = listener;
        this.index = index;
    }

    @Override
    public void run() {
        if (ackListener != null) {
            ackListener.onAcknowledgeResponse(BillingResponses.TIMED_OUT);
        } else {
            purchasesListener.onResponse(BillingResponses.TIMED_OUT, Collections.emptyList());
        }
    }
}
