/*
 * Moves the info pager back one page on each click.
 */
package app.ui.handlers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.ui.MainActivity;

public final class PreviousPageClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        MainActivity.Companion companion = MainActivity.companion;
        // The current page is read and set on the same pager. ViewPager clamps a negative index to
        // 0, so a click on the first page leaves it there.
        ViewPager vp_info = ((ViewPager) mainActivity.findViewCached(R.id.vp_info));
        ViewPager vp_info2 = ((ViewPager) mainActivity.findViewCached(R.id.vp_info));
        vp_info.setCurrentItem(vp_info2.getCurrentItem() - 1);
    }

    public PreviousPageClickListener(MainActivity mainActivity) {

        this.activity = mainActivity;
    }
}
