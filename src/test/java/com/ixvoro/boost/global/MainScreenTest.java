/*
 * Opens MainActivity through a kept ActivityController, so tests can pause, resume and destroy it.
 * The tests check the tab pager, the tutorial overlay, the button colours and the runs that the
 * action buttons start. Inputs reach the screen through DeviceStatus: pendingContentType picks the
 * tab on resume and is then consumed, the boostered timestamp colours the buttons, and
 * garbage_size becomes the clean run's extra. Started intents are read back with next and
 * className.
 */
package com.ixvoro.boost.global;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.boost.global.customview.AnimatedButton;
import com.ixvoro.boost.global.ui.MainActivity;
import com.ixvoro.boost.global.ui.cpuscanner.CpuScannerActivity;
import com.ixvoro.boost.global.ui.progress.ProgressActivity;

import app.attribution.DeviceStatus;
import app.subscription.BillingManager;
import content.ContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Main screen and tabs, return to a tab, tutorial, tab styling, boost, CPU tab, junk cleaner
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Screens {
    ActivityController<MainActivity> c;
    MainActivity a;

    void open() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        idle();
    }

    ViewPager pager(int id) {
        return (ViewPager) a.findViewById(id);
    }

    // the action button of a tab's page
    AnimatedButton button(int id) {
        return (AnimatedButton) a.findViewById(id);
    }

    @Test
    public void fourTabsUnlockAndReturnToTab() {
        open();
        TabLayout tabs = a.findViewById(R.id.tl_tabs);
        // There are four tabs, the fourth has an icon, and the shared title starts as boost_title.
        assertEquals(4, tabs.getTabCount());
        assertNotNull(tabs.getTabAt(3).getIcon());
        assertEquals(R.string.boost_title, (int) MainActivity.titleLive.getValue());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertFalse(pager(R.id.vp_navigation).isFakeDragging());

        for (ContentType t : new ContentType[]{ContentType.RAM, ContentType.CPU, ContentType.POWER, ContentType.BOOST}) {
            // Each type is set before a pause-resume cycle. The pager lands on the page at that
            // type's ordinal and the pending value is cleared, so a request applies only once.
            DeviceStatus.pendingContentType = t;
            c.pause().resume();
            assertEquals(t.ordinal(), pager(R.id.vp_navigation).getCurrentItem());
            assertNull(DeviceStatus.pendingContentType);
        }
        // a destroyed screen leaves no billing listener behind
        c.pause().stop().destroy();
        assertTrue(BillingManager.instance.listeners.isEmpty());
    }

    @Test
    public void tutorialOverlayPagesAndArrows() {
        open();
        View overlay = a.findViewById(R.id.fl_tutorial);
        a.findViewById(R.id.iv_info).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The tutorial pager has 10 pages. The left arrow is hidden on page 0 and the right arrow
        // on page 9, the last.
        assertEquals(10, pager(R.id.vp_info).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.btn_left).getVisibility());
        a.findViewById(R.id.btn_right).performClick();
        assertEquals(1, pager(R.id.vp_info).getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_left).getVisibility());
        // The page is set directly, not by an arrow click, so the arrows follow any page change.
        pager(R.id.vp_info).setCurrentItem(9);
        assertEquals(View.GONE, a.findViewById(R.id.btn_right).getVisibility());
        a.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void tabStylingFollowsTheLastRun() {
        // A boostered time of now turns the boost button's text app_blue, while the cool-down
        // button's text is text_red.
        DeviceStatus.prefs.edit().putLong("boostered", System.currentTimeMillis()).commit();
        open();
        int blue = a.getResources().getColor(R.color.app_blue);
        int red = a.getResources().getColor(R.color.text_red);
        assertEquals(blue, ((TextView) button(R.id.btn_boost).findViewById(R.id.buttonText)).getCurrentTextColor());
        assertEquals(red, ((TextView) button(R.id.btn_cool_down).findViewById(R.id.buttonText)).getCurrentTextColor());
    }

    @Test
    public void tabButtonsStartTheirRuns() {
        open();
        button(R.id.btn_boost).performClick();
        Intent boost = next(a);
        assertEquals(ProgressActivity.class.getName(), className(boost));
        assertEquals("BOOST", boost.getStringExtra("type"));

        button(R.id.btn_cool_down).performClick();
        assertEquals(CpuScannerActivity.class.getName(), className(next(a)));

        // The stored size of 120 is passed on as the garbage extra of the RAM run; a missing value
        // would read as the default 0.
        DeviceStatus.prefs.edit().putInt("garbage_size", 120).commit();
        button(R.id.btn_clean).performClick();
        Intent clean = next(a);
        assertEquals("RAM", clean.getStringExtra("type"));
        assertEquals(120, clean.getIntExtra("garbage", 0));
    }
}
