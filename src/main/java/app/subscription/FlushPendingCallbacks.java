/*
 * Runs every callback queued in AdManager.pendingCallbacks against AdManager.ad, then empties the
 * queue. AdManager.ad must be set by then, or checkNotNull throws on the first queued callback.
 */
package app.subscription;

import app.ads.InterstitialController;
import app.ads.InterstitialManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FlushPendingCallbacks extends Lambda<Unit> implements Function0<Unit> {

    public static final FlushPendingCallbacks INSTANCE = new FlushPendingCallbacks();

    public FlushPendingCallbacks() {
        super(0);
    }

    @Override
    public Unit invoke() {

        for (Function1<InterstitialController, Unit> callback : AdManager.pendingCallbacks) {
            InterstitialManager ad = AdManager.ad;
            Intrinsics.checkNotNull(ad);
            callback.invoke(ad);
        }
        // The queue is cleared only after the loop, so each queued callback runs once.
        AdManager.pendingCallbacks.clear();

        return Unit.INSTANCE;
    }
}
