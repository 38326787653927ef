package ads;

import app.ads.InterstitialController;
import com.ixvoro.boost.global.ui.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// What the main screen waits for from the ad layer: once it is up, the tabs unlock.
public final class AdConfig extends Lambda<Unit> implements Function1<InterstitialController, Unit> {

    /**
     * One shared instance; it holds no state, so every caller can reuse it.
     */
    public static final AdConfig DEFAULT = new AdConfig();

    public AdConfig() {
        // Arity 1, matching Function1.
        super(1);
    }

    @Override
    public Unit invoke(InterstitialController it) {
        // A null controller throws here. Otherwise the controller is only checked, never used.
        Intrinsics.checkNotNullParameter(it, "it");
        MainActivity.adsLoadedLive.postValue(true);
        return Unit.INSTANCE;
    }
}
