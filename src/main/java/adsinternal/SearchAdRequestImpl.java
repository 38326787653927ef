/*
 * Collects per-network extras for a search ad request: adapter bundles keyed by adapter class
 * name, custom-event bundles nested under one shared key, and NetworkExtras objects keyed by their
 * runtime class. Adding again for the same class replaces the earlier entry.
 */
package adsinternal;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;

// The extras of a search ad request, per mediation adapter and custom event.
public final class SearchAdRequestImpl {
    public final Bundle networkExtrasBundles = new Bundle();
    public final HashMap<Class<?>, NetworkExtras> networkExtras = new HashMap<>();

    public void addMediationAdapter(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
        networkExtrasBundles.putBundle(adapterClass.getName(), extras);
    }

    // Custom events share one bundle under the custom-event adapter's name.
    public void addCustomEvent(Class<? extends CustomEvent> eventClass, Bundle extras) {
        String key = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";
        // The shared bundle is created on first use, so later custom events add to it instead of
        // replacing their siblings.
        if (networkExtrasBundles.getBundle(key) == null) {
            networkExtrasBundles.putBundle(key, new Bundle());
        }
        networkExtrasBundles.getBundle(key).putBundle(eventClass.getName(), extras);
    }

    public void addNetworkExtras(NetworkExtras extras) {
        networkExtras.put(extras.getClass(), extras);
    }
}
