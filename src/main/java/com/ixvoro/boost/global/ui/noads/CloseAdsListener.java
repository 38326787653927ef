package com.ixvoro.boost.global.ui.noads;

import android.view.View;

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
        // finishFlow() is shared with the back key, so both leave the paywall the same way.
        activity.finishFlow();
    }
}
