package app.ui.handlers;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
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
            if (vp_navigation.N) {
                return;
            }
            // starts a fake drag so the pager holds still while the tabs are hidden
            vp_navigation.f0 = true;
            vp_navigation.setScrollState(1);
            vp_navigation.S = 0.0f;
            vp_navigation.U = 0.0f;
            VelocityTracker velocityTracker = vp_navigation.a0_3;
            // The tracker is reused when present and otherwise obtained; it is seeded with a
            // single down event at (0, 0).
            if (velocityTracker == null) {
                vp_navigation.a0_3 = VelocityTracker.obtain();
            } else {
                velocityTracker.clear();
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, 0.0f, 0.0f, 0);
            vp_navigation.a0_3.addMovement(obtain);
            // The event is recycled right after use, because addMovement keeps no reference to it.
            obtain.recycle();
        }
    }

    public TabVisibilityObserver(MainActivity mainActivity) {

        this.activity = mainActivity;
    }
}
