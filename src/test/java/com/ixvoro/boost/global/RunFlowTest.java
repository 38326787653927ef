/*
 * The test walks the run screens under Robolectric's main looper and advances virtual time so the
 * timed hand-overs fire. The CPU scanner passes a CPU type to ProgressActivity. An ultra power run
 * writes its mode and the screen brightness before it opens FinishActivity. The finish cards
 * either route through DeviceStatus or open the paywall. Screens clears DeviceStatus prefs and
 * pendingContentType before each test, and the assertions depend on that.
 */
package com.ixvoro.boost.global;

import static org.junit.Assert.*;

import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.boost.global.ui.cpuscanner.CpuScannerActivity;
import com.ixvoro.boost.global.ui.finish.FinishActivity;
import com.ixvoro.boost.global.ui.noads.NoAdsActivity;
import com.ixvoro.boost.global.ui.progress.PowerMode;
import com.ixvoro.boost.global.ui.progress.ProgressActivity;

import app.attribution.DeviceStatus;
import content.ContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// CPU scanner, progress run, finish cards
@RunWith(RobolectricTestRunner.class)
public class RunFlowTest extends Screens {

    @Test
    public void cpuScanHandsOnToTheCpuRunAndCloses() {
        CpuScannerActivity a = Robolectric.buildActivity(CpuScannerActivity.class).setup().get();
        // Back during the scan is ignored, and the activity stays open.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // Three seconds of looper time must be enough for the scan's delayed hand-over to run.
        idleFor(3000);
        Intent run = next(a);
        assertEquals(ProgressActivity.class.getName(), className(run));
        assertEquals("CPU", run.getStringExtra("type"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void ultraRunAppliesModeThenFinishScreen() throws Exception {
        Intent i = ProgressActivity.Companion.createIntent(app, ContentType.POWER, PowerMode.ULTRA);
        ActivityController<ProgressActivity> c = Robolectric.buildActivity(ProgressActivity.class, i).setup();
        ProgressActivity a = c.get();
        // 10.5 seconds of virtual time must cover the whole run and the step that opens the finish
        // screen.
        idleFor(10500);
        assertTrue(DeviceStatus.prefs.contains("ultra_mode"));
        // 30 is the brightness the ultra mode writes. Robolectric keeps Settings.System values in
        // memory for the test.
        assertEquals(30, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        Intent finish = next(a);
        assertEquals(FinishActivity.class.getName(), className(finish));
        assertEquals("POWER", finish.getStringExtra("type"));
        assertTrue(a.isFinishing());
        // back from the ad or another app: no second ad, no second finish screen
        c.pause().resume();
        idle();
        // next() already removed the finish intent above, so any start caused by the resume would
        // appear here.
        assertNull(next(a));
    }

    @Test
    public void finishCardsLeadBackToTheirTab() {
        FinishActivity a = Robolectric.buildActivity(FinishActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        RecyclerView.Adapter cards = list.getAdapter();
        // A user without a subscription gets six cards, and position 4 is the CPU card.
        assertEquals(6, cards.getItemCount());
        // The holder is created and bound through the adapter's own calls, as RecyclerView would
        // do it, so the click listener set at position 4 is the one under test.
        RecyclerView.ViewHolder cpu = cards.createViewHolder(list, cards.getItemViewType(4));
        cards.bindViewHolder(cpu, 4);
        cpu.itemView.performClick();
        // The CPU card starts no screen itself. It leaves CPU in DeviceStatus.pendingContentType
        // and finishes.
        assertEquals(ContentType.CPU, DeviceStatus.pendingContentType);
        assertTrue(a.isFinishing());

        // commit() writes synchronously, so the next activity's setup already reads
        // has_subscription as true.
        app.getSharedPreferences("subscription", 0).edit().putBoolean("has_subscription", true).commit();
        a = Robolectric.buildActivity(FinishActivity.class).setup().get();
        cards = ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // With the subscription set there is one card fewer, 5, and position 0 still leads to
        // NoAdsActivity.
        assertEquals(5, cards.getItemCount());
        RecyclerView.ViewHolder promo = cards.createViewHolder(list, cards.getItemViewType(0));
        cards.bindViewHolder(promo, 0);
        promo.itemView.performClick();
        assertEquals(NoAdsActivity.class.getName(), className(next(a)));
    }
}
