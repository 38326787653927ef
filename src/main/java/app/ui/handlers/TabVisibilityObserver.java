package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * True shows the tabs and ends the fake drag on the navigation pager. False hides the tabs and
 * begins a fake drag on it, unless one is already running.
 */
public final class TabVisibilityObserver implements Observer {

    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean bool = (Boolean) obj;
        MainActivity.Companion companion = MainActivity.companion;
        if (bool.booleanValue()) {
            TabLayout tl_tabs = ((TabLayout) mainActivity.findViewCached(R.id.tl_tabs));
            tl_tabs.setVisibility(View.VISIBLE);
            // Exceptions from endFakeDrag() are swallowed, since the tabs are already visible and nothing
            // else depends on it.
            try {
                ((ViewPager) mainActivity.findViewCached(R.id.vp_navigation)).endFakeDrag();
                return;
            } catch (Exception unused) {
                return;
            }
        } else {
            TabLayout tl_tabs2 = ((TabLayout) mainActivity.findViewCached(R.id.tl_tabs));
            // INVISIBLE rather than GONE keeps the tab space, so the layout does not jump.
            tl_tabs2.setVisibility(View.INVISIBLE);
            ViewPager vp_navigation = ((ViewPager) mainActivity.findViewCached(R.id.vp_navigation));
            // starts a fake drag so the pager holds still while the tabs are hidden; ViewPager
            // itself returns early when one is already running
            vp_navigation.beginFakeDrag();
        }
    }

    public TabVisibilityObserver(MainActivity mainActivity) {

        this.activity = mainActivity;
    }
}
