// Stand-in for a signal module provider (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nonagon.signalgeneration;

import app.ads2.ValueProvider;

import java.util.Set;

// Hands out the module's keys.
public final class zzac implements ValueProvider<Set<String>> {
    public final zzz module;

    public zzac(zzz module) {
        this.module = module;
    }

    @Override
    public Set<String> get() {
        return module.keys;
    }
}
