package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    Application app;
    BillingManager m;
    int runs;

    // the manager and client as AppClass.onCreate builds them (the store itself sells "month")
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BillingManager.instance = null;
        m = BillingManager.instance = new BillingManager(app);
        m.skuList.addAll(Arrays.asList("noads_week", "month", "year"));
        m.billingClient = new b_2(true, app, m.purchasesListener);
        // The same product id is given as both a subscription and an in-app item. Only the
        // subscription is kept, at $4.99.
        m.billingClient.skuDetails.add(new SkuDetails("{\"productId\":\"month\",\"type\":\"subs\",\"price\":\"$4.99\"}"));
        m.billingClient.skuDetails.add(new SkuDetails("{\"productId\":\"month\",\"type\":\"inapp\",\"price\":\"$1\"}"));
    }

    /**
     * Purchase state 0 is a paid purchase and 4 a pending one, as the tests below use them.
     */
    static Purchase purchase(String token, int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"month\",\"purchaseState\":" + state + ",\"purchaseToken\":\"" + token
                + "\",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    // lets the client's thread and the main looper answer each other until all is done
    void settle() throws Exception {
        // Three rounds cover every step, from setup through purchases and SKU details to the
        // acknowledgement.
        for (int i = 0; i < 3; i++) {
            m.billingClient.q.submit(() -> null).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void connect() throws Exception {
        m.billingClient.g(new BillingSetupListener(m));
        settle();
    }

    // Start-up finds the owned subscription, acknowledges it and loads the SKUs
    @Test
    public void startUpRestoresOwnedSubscription() throws Exception {
        Purchase owned = purchase("tok", 0, false);
        m.billingClient.purchases.add(owned);
        connect();
        assertTrue(m.billingReady);
        assertTrue(app.getSharedPreferences("subscription", 0).getBoolean("has_subscription", false));
        assertTrue(m.billingClient.acknowledged.contains("tok"));
        // The acknowledgement is written back into the purchase's own JSON.
        assertTrue(owned.c.getBoolean("acknowledged"));
        assertEquals(1, m.skuDetails.size());
        assertEquals("$4.99", m.skuDetails.get(0).b.optString("price"));
    }

    // Unpaid: nothing owned clears a stale flag; a pending purchase counts but is not acknowledged
    @Test
    public void startUpWithoutPaidPurchase() throws Exception {
        m.setHasSubscription(true);
        connect();
        // Connecting with no purchases clears the flag that was set beforehand.
        assertFalse(m.hasSubscription());
        m.billingClient.purchases.add(purchase("pending", 4, false));
        connect();
        assertTrue(m.hasSubscription());
        assertTrue(m.billingClient.acknowledged.isEmpty());
    }

    // The gate that screens and ads read is the stored flag, so a manager made later sees it
    @Test
    public void subscriptionGateSurvivesNewManager() {
        assertFalse(new BillingManager(app).hasSubscription());
        // An OK result sets the flag even with a null purchase list.
        m.purchasesListener.onPurchasesUpdated(new BillingResult(0, ""), null);
        assertTrue(new BillingManager(app).hasSubscription());
    }

    // The paywall's price setup, queued before billing is ready, runs once the SKU details arrive
    @Test
    public void paywallListenerRunsWhenSkuDetailsArrive() throws Exception {
        assertFalse(m.billingReady);
        // Counts the SKU details seen when the listener runs: 1 means it ran once, after the
        // details loaded.
        m.skuDetailsListeners.add((kotlin.jvm.functions.Function0<Unit>) () -> {
            runs += m.skuDetails.size();
            return Unit.INSTANCE;
        });
        connect();
        assertEquals(1, runs);
        assertEquals("month", m.skuDetails.get(0).c());
    }

    // A completed purchase sets the flag, rebuilds the main screen and is acknowledged
    @Test
    public void purchaseResultSubscribesAndAcknowledges() throws Exception {
        connect();
        m.listeners.add(() -> {
            runs++;
            return Unit.INSTANCE;
        });
        m.purchasesListener.onPurchasesUpdated(new BillingResult(0, ""), Collections.singletonList(purchase("new", 0, false)));
        settle();
        assertTrue(m.hasSubscription());
        assertEquals(1, runs);
        assertTrue(m.billingClient.acknowledged.contains("new"));
    }

    // Purchase failures: cancelled, already owned and launch-flow errors neither subscribe nor rebuild
    @Test
    public void failedPurchaseResultsLeaveUnpaid() throws Exception {
        connect();
        m.listeners.add(() -> {
            runs++;
            return Unit.INSTANCE;
        });
        // Codes 1, 7 and -2 are each sent with a paid, unacknowledged purchase, and all of them
        // must be ignored.
        for (int code : new int[]{1, 7, -2}) {
            m.purchasesListener.onPurchasesUpdated(new BillingResult(code, ""), Collections.singletonList(purchase("x", 0, false)));
        }
        settle();
        assertFalse(m.hasSubscription());
        assertEquals(0, runs);
        assertTrue(m.billingClient.acknowledged.isEmpty());
    }

    // Acknowledgement rules: pending, acknowledged, no token, an unready client or a store without API 9 send nothing
    @Test
    public void acknowledgeOnlyWhatNeedsIt() throws Exception {
        // Before the client has connected, an acknowledgement is not sent.
        m.acknowledgePurchase(purchase("early", 0, false));
        connect();
        m.acknowledgePurchase(purchase("pending", 4, false));
        m.acknowledgePurchase(purchase("done", 0, true));
        m.acknowledgePurchase(purchase("", 0, false));
        // With k false the client reports no support for acknowledgement, so "old" is skipped.
        m.billingClient.k = false;
        m.acknowledgePurchase(purchase("old", 0, false));
        m.billingClient.k = true;
        m.acknowledgePurchase(purchase("ok", 0, false));
        settle();
        assertEquals(Collections.singleton("ok"), m.billingClient.acknowledged);
    }
}
