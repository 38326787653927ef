/*
 * Stateless acknowledgement listener shared through INSTANCE. It only null-checks the result, so
 * the outcome of an acknowledgement is not acted on.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    public final void onAcknowledgeResponse(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
    }
}
