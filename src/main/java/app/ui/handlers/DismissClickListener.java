/*
 * Handles a dismiss tap in one of two ways, chosen by the mode given at construction, and casts
 * the owner to the activity type that way needs.
 */
package app.ui.handlers;

import android.view.View;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.ui.MainActivity;
import com.ixvoro.boost.global.ui.policy.PrivacyPoliceActivity;

import base.BaseActivity;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity owner;

    @Override
    public final void onClick(View view) {
        // Mode 0 needs a MainActivity owner and hides the tutorial overlay that
        // PurchaseClickListener's mode 0 shows. Any other mode needs a PrivacyPoliceActivity owner
        // and acts as a back press. A mismatched owner throws ClassCastException.
        switch (this.mode) {
            case 0: {
                BaseActivity baseActivity = this.owner;
                MainActivity.Companion companion = MainActivity.companion;
                View fl_tutorial = ((MainActivity) baseActivity).findViewCached(R.id.fl_tutorial);
                fl_tutorial.setVisibility(View.GONE);
                return;
            }
            default: {
                PrivacyPoliceActivity activity = (PrivacyPoliceActivity) this.owner;
                int marker = PrivacyPoliceActivity.initialState;
                activity.onBackPressed();
                return;
            }
        }
    }

    public DismissClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.owner = baseActivity;
    }
}
