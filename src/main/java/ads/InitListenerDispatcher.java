/*
 * Runs when the Mobile Ads SDK finishes initializing. It delivers AdSettings.blocked to every
 * callback queued in AdSettings.callbacks, empties that queue, stores the SDK status, and finally
 * notifies an optional listener.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListenerDispatcher implements OnInitializationCompleteListener {
    public final OnInitializationCompleteListener listener;

    public InitListenerDispatcher(OnInitializationCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        OnInitializationCompleteListener listener = this.listener;
        for (AdSettings.InitCallback callback : AdSettings.callbacks) {
            callback.onInitialized(AdSettings.blocked);
        }
        // Clearing after delivery means each queued callback runs once for this dispatch;
        // callbacks registered later are not covered by it.
        AdSettings.callbacks.clear();
        AdSettings.initStatus = status;
        // AdsInitTask passes null, so for the initialization it starts this step is skipped.
        if (listener != null) {
            listener.onInitializationComplete(status);
        }
    }
}
