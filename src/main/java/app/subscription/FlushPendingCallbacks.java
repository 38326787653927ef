package app.subscription;

import app.ads.InterstitialController;
import app.ads.InterstitialManager;
import functions.Function0;
import functions.Function1;
import kotlincore.Unit;
import kotlinjvm.Lambda;
import app.ads2.KotlinIntrinsics;

public final class FlushPendingCallbacks extends Lambda implements Function0<Unit> {

    public static final FlushPendingCallbacks INSTANCE = new FlushPendingCallbacks();

    public FlushPendingCallbacks() {
        super(0);
    }

    @Override
    public Unit invoke() {

        for (Function1<InterstitialController, Unit> callback : AdManager.pendingCallbacks) {
            InterstitialManager ad = AdManager.ad;
            KotlinIntrinsics.checkNotNull(ad);
            callback.invoke(ad);
        }
        AdManager.pendingCallbacks.clear();

        return Unit.INSTANCE;
    }
}
