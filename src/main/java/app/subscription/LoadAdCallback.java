package app.subscription;

import android.app.Activity;

import app.ads.InterstitialController;
import functions.Function1;
import kotlincore.Unit;
import kotlinjvm.Lambda;
import app.ads2.KotlinIntrinsics;

public final class LoadAdCallback extends Lambda implements Function1<InterstitialController, Unit> {

    public final Activity activity;
    public final String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    public LoadAdCallback(Activity activity) {
        super(1);
        this.activity = activity;
    }

    public final Unit invoke(InterstitialController loadAd) {
        KotlinIntrinsics.checkNotNullParameter(loadAd, "it");
        loadAd.preload(activity, adUnitId);
        return Unit.INSTANCE;
    }
}
