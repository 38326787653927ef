// Stand-in for a signal module provider (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads2.SignalRequestData;
import app.ads2.ValueProvider;

// Hands out the module's request.
public final class zzaa implements ValueProvider<SignalRequestData> {
    public final zzz module;

    public zzaa(zzz module) {
        this.module = module;
    }

    @Override
    public SignalRequestData get() {
        return module.request;
    }
}
