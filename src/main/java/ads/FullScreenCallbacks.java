/*
 * Base type for full-screen ad events: FullScreenListener forwards the SDK's shown, failed-to-show
 * and dismissed events to onShown, onFailed and onDismissed, so a subclass overrides these three
 * to react to them.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import wrappers.AdErrorWrapper;

public class FullScreenCallbacks {
    public void onShown() {throw null;}

    public void onFailed(AdErrorWrapper adError) {throw null;}

    public void onDismissed() {throw null;}

    public FullScreenCallbacks() {
        FullScreenContentCallback mCallback = new FullScreenContentCallback() {
            @Override
            public final void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                onDismissed();
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(AdError error) {
                super.onAdFailedToShowFullScreenContent(error);
                // Show failures are wrapped with code 2, while load failures in
                // InterstitialWrapper use 1.
                onFailed(new AdErrorWrapper(error, 2));
            }

            @Override
            public final void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public final void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                onShown();
            }
        };
    }
}
