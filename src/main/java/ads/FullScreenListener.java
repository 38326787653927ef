/*
 * Adapts the SDK's FullScreenContentCallback to a FullScreenCallbacks owner, forwarding shown,
 * show-failure and dismissed events after the superclass handling; impressions are not forwarded.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import wrappers.AdErrorWrapper;

public final class FullScreenListener extends FullScreenContentCallback {
    public final FullScreenCallbacks owner;

    public FullScreenListener(FullScreenCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.onDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // Uses the same code 2 as FullScreenCallbacks; load failures in InterstitialWrapper pass
        // 1.
        owner.onFailed(new AdErrorWrapper(error, 2));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        owner.onShown();
    }
}
