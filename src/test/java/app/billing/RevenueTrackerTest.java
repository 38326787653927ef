/*
 * Runs BillingSetupListener against a b_2 client and checks what it leaves in q_2 for each product
 * type. The client gets a purchases callback that does nothing. q_2 gets two executors that run
 * tasks inline (Runnable::run), so anything the listener hands to them finishes on the calling
 * thread. settle() runs four rounds, each waiting on an empty task submitted to client.q and then
 * idling the main looper, so replies that bounce between the two have all landed before the store
 * is read.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingResponses;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RevenueTrackerTest {
    b_2 client;
    q_2 utils;

    @Before
    public void setUp() {
        client = new b_2(true, RuntimeEnvironment.getApplication(), (result, list) -> { });
        // Both executors run inline, so whatever is stored is visible as soon as settle returns.
        utils = new q_2(Runnable::run, Runnable::run);
    }

    void settle() throws Exception {
        for (int i = 0; i < 4; i++) {
            client.q.submit(() -> null).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // On connection both product types go history -> SKU details -> purchases -> store, then the connection ends
    @Test
    public void trackerStoresHistoryOfBothTypes() throws Exception {
        Purchase owned = new Purchase("{\"productId\":\"month\",\"purchaseToken\":\"t\"}", "s");
        client.purchases.add(owned);
        client.skuDetails.add(new SkuDetails("{\"productId\":\"month\",\"type\":\"subs\"}"));
        client.g(new BillingSetupListener(new p_2(), client, utils));
        settle();
        Map<String, Map> store = utils.e();
        // Only a subs SKU detail exists, yet the inapp key is still stored, with an empty map. The
        // owned month purchase is stored under subs, keyed by its productId.
        assertEquals(Collections.emptyMap(), store.get("inapp"));
        assertEquals(Collections.singletonMap("month", owned), store.get("subs"));
        assertFalse(client.b());
    }

    // failed setup, an unready client or SKUs the store no longer sells store nothing
    @Test
    public void trackerStoresNothingWithoutAnswers() throws Exception {
        BillingSetupListener tracker = new BillingSetupListener(new p_2(), client, utils);
        // ERROR first, then RESULT_OK before the client was ever connected with g; neither call
        // stores anything.
        tracker.onBillingSetupFinished(BillingResponses.ERROR);
        tracker.onBillingSetupFinished(BillingResponses.RESULT_OK);
        settle();
        assertTrue(utils.e().isEmpty());
        client.purchases.add(new Purchase("{\"productId\":\"gone\"}", "s"));
        client.g(tracker);
        settle();
        // With no SKU details at all, only the inapp key is created, and the gone purchase does
        // not bring in subs; the test compares keys only.
        assertEquals(Collections.singleton("inapp"), utils.e().keySet());
        assertFalse(client.b());
    }
}
