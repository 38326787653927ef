// Stand-in for the signal generation component (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads2.PendingResult;

// A source of ad-request signals.
public abstract class zzg {
    public abstract PendingResult<zzah> zza();
}
