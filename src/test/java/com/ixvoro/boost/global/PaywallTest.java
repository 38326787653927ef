/*
 * Each test builds NoAdsActivity with Robolectric on the static state that Screens resets. The
 * first test leaves the test store with no SKUs and checks the fallback price, the unwired buy
 * button, the running timer and a plain back. The second test opens the screen as the splash
 * would. The third gives the store a month SKU and follows the buy tap.
 */
package com.ixvoro.boost.global;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.android.billingclient.api.ProxyBillingActivity;
import com.ixvoro.boost.global.ui.MainActivity;
import com.ixvoro.boost.global.ui.noads.NoAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Paywall (fallback price, countdown, back rules), the purchase flow from the paywall
@RunWith(RobolectricTestRunner.class)
public class PaywallTest extends Screens {

    static String text(NoAdsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fallbackPriceCountdownAndBack() throws Exception {
        // With no SKU strings the store sells nothing, so both price texts must come from the
        // screen's own fallback.
        billing();
        NoAdsActivity a = Robolectric.buildActivity(NoAdsActivity.class).setup().get();
        assertEquals("10.99 $ / month", text(a, R.id.tv_price));
        assertTrue(text(a, R.id.tv_about).contains("10.99 $"));
        assertFalse(a.findViewById(R.id.btn_subscription).hasOnClickListeners());
        // One second of main-looper time lets the countdown tick at least once, so the timer text
        // has the h:mm:ss shape the regex expects.
        idleFor(1000);
        assertTrue(text(a, R.id.textTimer).matches("\\d:\\d\\d:\\d\\d"));
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // A plain back closes the paywall without starting any other screen.
        assertNull(next(a));
    }

    @Test
    public void fromSplashBackShowsAdThenMain() {
        // The from_splash extra changes where back leads.
        Intent i = new Intent(app, NoAdsActivity.class).putExtra("from_splash", true);
        NoAdsActivity a = Robolectric.buildActivity(NoAdsActivity.class, i).setup().get();
        a.findViewById(R.id.backButton).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), className(next(a)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void monthSkuPriceAndPurchaseOpensBillingFlow() throws Exception {
        // The store sells one subs SKU, month, priced $4.99, and that string replaces the fallback
        // in the price line.
        billing("{\"productId\":\"month\",\"type\":\"subs\",\"price\":\"$4.99\"}");
        NoAdsActivity a = Robolectric.buildActivity(NoAdsActivity.class).setup().get();
        assertEquals("$4.99 / month", text(a, R.id.tv_price));
        View buy = a.findViewById(R.id.btn_subscription);
        buy.performClick();
        // The buy tap starts ProxyBillingActivity, the billing library's activity that the
        // purchase flow launches through.
        assertEquals(ProxyBillingActivity.class.getName(), className(next(a)));
    }
}
