package com.ixvoro.boost.global.ui.finish;

import android.view.View;

/**
 * The finish screen's back text: closes the screen.
 */
public final class TextBackListener implements View.OnClickListener {

    public final FinishActivity activity;

    public TextBackListener(FinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // As with ImageBackListener, the screen just finishes and nothing else.
        activity.finish();
    }
}
