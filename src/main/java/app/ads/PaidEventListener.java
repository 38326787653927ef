/*
 * Forwards ad paid events to whatever listener is stored in InterstitialManager.paidEventListener,
 * logging each one. The same class also acts as a version extractor that passes its Context
 * argument to FirebaseCommonRegistrar.a.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.FirebaseCommonRegistrar;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import logging.AdLog;

public final class PaidEventListener implements OnPaidEventListener, LibraryVersionComponent.VersionExtractor {

    /**
     * LISTENER is the instance PreloadCallback attaches to loaded ads; EXTRACTOR is a separate
     * instance.
     */
    public static final PaidEventListener LISTENER = new PaidEventListener();

    public static final PaidEventListener EXTRACTOR = new PaidEventListener();

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue value) {
        AdLog.i("Interstitial paid event = " + value + ". Listener = " + InterstitialManager.paidEventListener);
        OnPaidEventListener onPaidEventListener = InterstitialManager.paidEventListener;
        // The listener is read at event time, so one stored after the ad loaded still receives
        // events.
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(value);
        }
    }
}
