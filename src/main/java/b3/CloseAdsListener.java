package b3;

import android.view.View;

import com.ixvoro.boost.global.ui.noads.NoAdsActivity;

/**
 * The paywall's back button: the same rules as the back key.
 */
public final class CloseAdsListener implements View.OnClickListener {

    public final NoAdsActivity activity;

    public CloseAdsListener(NoAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finishFlow();
    }
}
