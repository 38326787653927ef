package com.ixvoro.boost.global.ui.finish;

import android.view.View;

/**
 * The finish screen's back image: closes the screen.
 */
public final class ImageBackListener implements View.OnClickListener {

    public final FinishActivity activity;

    public ImageBackListener(FinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // As with TextBackListener, the screen just finishes.
        activity.finish();
    }
}
