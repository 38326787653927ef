/*
 * Base fragment that colors a status view and an action button to match an active or inactive
 * state, which subclasses supply through abstract getters. Styling runs on activity creation and
 * again on each resume, so a state change shows when the fragment returns to the front. View
 * release on destroy and all styling happen only for fragments built with a layout id.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.customview.AnimatedButton;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class StatusFragment extends Fragment {
    // 0 when built with a layout id; only then are the status views styled and released
    public final int mode;
    /**
     * Holds a LinkedHashSet from the no-argument constructor and a LinkedHashMap from the layout
     * constructor. It is declared as Object, so readers must cast it to the type that matches the
     * constructor used.
     */
    public Object cache;

    public StatusFragment() {
        super();
        mode = 1;
        cache = new LinkedHashSet<>();
    }

    public StatusFragment(int layoutId) {
        super(layoutId);
        mode = 0;
        cache = new LinkedHashMap<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mode == 0) {
            releaseViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mode == 0) {
            applyButtonStyle();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mode == 0) {
            applyButtonStyle();
        }
    }

    public abstract void releaseViews();

    public abstract View getStatusView();

    public abstract AnimatedButton getActionButton();

    public abstract boolean isStatusActive();

    /**
     * When isStatusActive() is true, the gradient background and blue text are applied; otherwise
     * the danger background and red text. A getter that returns null skips only its own view, so
     * one missing view does not stop the other from being styled.
     */
    public final void applyButtonStyle() {
        if (isStatusActive()) {
            View statusView = getStatusView();
            if (statusView != null) {
                statusView.setBackgroundResource(R.drawable.bg_gradient);
            }
            AnimatedButton actionButton = getActionButton();
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.app_blue));
            }
        } else {
            View statusView = getStatusView();
            if (statusView != null) {
                statusView.setBackgroundResource(R.drawable.bg_danger);
            }
            AnimatedButton actionButton = getActionButton();
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.text_red));
            }
        }
    }
}
