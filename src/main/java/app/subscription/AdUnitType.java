package app.subscription;

import app.ads.InterstitialController;
import functions.Function1;
import kotlincore.Unit;
import kotlinjvm.Lambda;
import app.ads2.KotlinIntrinsics;

public final class AdUnitType extends Lambda implements Function1<InterstitialController, Unit> {

    public static final AdUnitType INSTANCE = new AdUnitType();

    public AdUnitType() {
        super(1);
    }

    @Override
    public Unit invoke(InterstitialController it) {
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        it.onAppBackground();
        return Unit.INSTANCE;
    }
}
