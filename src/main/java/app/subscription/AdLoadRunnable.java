/*
 * Callback queued through AdManager.whenAdReady. Once an InterstitialController exists, it shows
 * the ad on the stored activity, reports to the stored AdCallback and passes along the stored
 * flag.
 */
package app.subscription;

import android.app.Activity;

import app.ads.InterstitialController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadRunnable extends Lambda<Unit> implements Function1<InterstitialController, Unit> {

    public final Activity activity;
    public final boolean flag;
    public final AdCallback listener;

    public AdLoadRunnable(Activity activity, AdCallback adCallback, boolean loadAd) {
        super(1);
        this.activity = activity;
        this.listener = adCallback;
        // AdManager.loadAd always passes false here.
        this.flag = loadAd;
    }

    /**
     * Returns Unit so the object fits the Function1 shape that AdManager queues.
     */
    public final Unit invoke(InterstitialController show) {
        Intrinsics.checkNotNullParameter(show, "it");
        show.show(activity, listener, flag);
        return Unit.INSTANCE;
    }
}
