/*
 * Callback for the ready queue that asks an InterstitialController to preload an ad for the stored
 * activity under this object's adUnitId.
 */
package app.subscription;

import android.app.Activity;

import app.ads.InterstitialController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LoadAdCallback extends Lambda<Unit> implements Function1<InterstitialController, Unit> {

    public final Activity activity;
    /**
     * Every instance holds the same string, and preload receives it unchanged.
     */
    public final String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    public LoadAdCallback(Activity activity) {
        super(1);
        this.activity = activity;
    }

    public final Unit invoke(InterstitialController loadAd) {
        Intrinsics.checkNotNullParameter(loadAd, "it");
        loadAd.preload(activity, adUnitId);
        return Unit.INSTANCE;
    }
}
