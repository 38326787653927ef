package app.subscription;

import android.app.Activity;

import app.ads.InterstitialController;
import functions.Function1;
import kotlincore.Unit;
import kotlinjvm.Lambda;
import app.ads2.KotlinIntrinsics;

public final class AdLoadRunnable extends Lambda implements Function1<InterstitialController, Unit> {

    public final Activity activity;
    public final boolean flag;
    public final AdCallback listener;

    public AdLoadRunnable(Activity activity, AdCallback adCallback, boolean loadAd) {
        super(1);
        this.activity = activity;
        this.listener = adCallback;
        this.flag = loadAd;
    }

    public final Unit invoke(InterstitialController show) {
        KotlinIntrinsics.checkNotNullParameter(show, "it");
        show.show(activity, listener, flag);
        return Unit.INSTANCE;
    }
}
