// Stand-in for the signal request module (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads2.SignalRequestData;

import java.util.Set;

// The request a signal module works for.
public final class zzz {
    public final SignalRequestData request;
    public final String signalKey;
    public final Set<String> keys;

    public zzz(SignalRequestData request, String signalKey, Set<String> keys) {
        this.request = request;
        this.signalKey = signalKey;
        this.keys = keys;
    }
}
