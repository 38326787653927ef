package app.subscription;

import app.ads.InterstitialController;
import functions.Function1;
import kotlincore.Unit;
import kotlinjvm.Lambda;
import app.ads2.KotlinIntrinsics;

public final class ShowAdCallback extends Lambda implements Function1<InterstitialController, Unit> {

    public static final ShowAdCallback INSTANCE = new ShowAdCallback();

    public ShowAdCallback() {
        super(1);
    }

    @Override
    public Unit invoke(InterstitialController it) {
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        it.onAppForeground();
        return Unit.INSTANCE;
    }
}
