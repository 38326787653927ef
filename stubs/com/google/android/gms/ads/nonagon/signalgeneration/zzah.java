// Stand-in for the signal result (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads2.SignalLoaderFactory;
import app.ads2.SignalSet;

// The signal result: the signal set, its handler and the loader factory.
public final class zzah {
    public final SignalSet signals;
    public final zzag handler;
    public final SignalLoaderFactory loaderFactory;

    public zzah(SignalSet signals, zzag handler, SignalLoaderFactory loaderFactory) {
        this.signals = signals;
        this.handler = handler;
        this.loaderFactory = loaderFactory;
    }
}
