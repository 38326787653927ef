/*
 * Shared callback that tells an InterstitialController the app went to the background. It fits the
 * Function1 queue of AdManager.whenAdReady, and ShowAdCallback is its foreground counterpart.
 */
package app.subscription;

import app.ads.InterstitialController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AdUnitType extends Lambda<Unit> implements Function1<InterstitialController, Unit> {

    public static final AdUnitType INSTANCE = new AdUnitType();

    public AdUnitType() {
        super(1);
    }

    @Override
    public Unit invoke(InterstitialController it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onAppBackground();
        return Unit.INSTANCE;
    }
}
