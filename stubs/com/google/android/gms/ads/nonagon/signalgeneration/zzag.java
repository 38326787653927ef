// Stand-in for the signal handler (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.Executor;

// The executor and scheduler that handle signal tasks.
public final class zzag {
    public final Executor executor;
    public final Object scheduler;

    public zzag(Executor executor, Object scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
