// Stand-in for a signal module provider (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads2.ValueProvider;

// Hands out the module's signalKey.
public final class zzab implements ValueProvider<String> {
    public final zzz module;

    public zzab(zzz module) {
        this.module = module;
    }

    @Override
    public String get() {
        return module.signalKey;
    }
}
