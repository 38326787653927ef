// Stand-in for the signal result provider (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads2.FutureUtils;
import app.ads2.PendingResult;
import app.ads2.SignalLoaderFactory;
import app.ads2.SignalSet;
import app.ads2.ValueProvider;

// Builds the done signal result from the current signal set.
public final class zzad implements ValueProvider<PendingResult<zzah>> {
    public final ValueProvider<SignalSet> signals;
    public final zzag handler;
    public final SignalLoaderFactory loaderFactory;

    public zzad(ValueProvider<SignalSet> signals, zzag handler, SignalLoaderFactory loaderFactory) {
        this.signals = signals;
        this.handler = handler;
        this.loaderFactory = loaderFactory;
    }

    @Override
    public PendingResult<zzah> get() {
        return FutureUtils.immediate(new zzah(signals.get(), handler, loaderFactory));
    }
}
