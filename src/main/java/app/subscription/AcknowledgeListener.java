package app.subscription;

import app.ads2.KotlinIntrinsics;
import playbilling.BillingResponse;

public final class AcknowledgeListener {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    public final void onAcknowledgeResponse(BillingResponse result) {
        KotlinIntrinsics.checkNotNullParameter(result, "result");
    }
}
