/*
 * Chained setters that pass custom events, network extras and mediation adapters to one
 * SearchAdRequestImpl held in a, and keep a single extra string in b; each setter returns this.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import adsinternal.SearchAdRequestImpl;

public final class zzb {

    public final SearchAdRequestImpl a = new SearchAdRequestImpl();
    /**
     * Stays null until zze is called, and each later call replaces the earlier value.
     */
    public String b;

    public final zzb zzb(Class<? extends CustomEvent> customEventClass, Bundle extras) {
        a.addCustomEvent(customEventClass, extras);
        return this;
    }

    public final zzb zze(String value) {
        this.b = value;
        return this;
    }

    public final zzb zzc(NetworkExtras networkExtras) {
        a.addNetworkExtras(networkExtras);
        return this;
    }

    public final zzb zzd(Class<? extends MediationAdapter> mediationAdapterClass, Bundle extras) {
        a.addMediationAdapter(mediationAdapterClass, extras);
        return this;
    }
}
