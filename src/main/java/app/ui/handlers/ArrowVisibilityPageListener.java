/*
 * Sets the visibility of the info pager's two arrow buttons from the page that was just selected,
 * using the adapter's page count to find the last page.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.ui.MainActivity;

import onboarding.InfoPagerAdapter;

public final class ArrowVisibilityPageListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;
    public final InfoPagerAdapter pagerAdapter;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int pixels) {
    }

    /**
     * The left arrow is hidden only on page 0 and the right arrow only on the last page. With 4
     * pages, selecting page 3 shows the left arrow and hides the right one. With a single page,
     * both are hidden.
     */
    @Override
    public final void onPageSelected(int i) {
        ImageView btn_left = ((ImageView) activity.findViewCached(R.id.btn_left));
        if (i == 0) {
            btn_left.setVisibility(View.GONE);
        } else {
            btn_left.setVisibility(View.VISIBLE);
        }
        // When this branch hides the right arrow it returns early, so the lines after it run only
        // for pages before the last.
        if (i == pagerAdapter.getCount() - 1) {
            ImageView btn_right = ((ImageView) activity.findViewCached(R.id.btn_right));
            btn_right.setVisibility(View.GONE);
            return;
        }
        ImageView btn_right2 = ((ImageView) activity.findViewCached(R.id.btn_right));
        btn_right2.setVisibility(View.VISIBLE);
    }

    public ArrowVisibilityPageListener(MainActivity mainActivity, InfoPagerAdapter infoPagerAdapter) {

        this.activity = mainActivity;
        this.pagerAdapter = infoPagerAdapter;
    }
}
