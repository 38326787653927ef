// Stand-in for Play Billing's BillingClientImpl (b_2 in the app's build). There is no Play Store here: the client
// connects, owns no purchase and knows no SKU until a test's own call puts them in its lists (unpaid by default).
// Requests run on the client's own thread and answer on the caller's looper, as the SDK does.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.BillingLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class b_2 extends BillingClient {
    // connection state: 0 disconnected, 2 connected, 3 closed
    public volatile int a;
    public final String b = "4.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    // what the store supports: subscriptions, extra buy-intent params, API 9, offer-id token, API 15, multi-item
    public boolean h, j, k, m_3, n, o_2;
    public final boolean p;
    public final PurchasesUpdatedListener listener;
    // the client's own thread
    public final ExecutorService q = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "PlayBillingLibrary");
        thread.setDaemon(true);
        return thread;
    });
    // the SKUs the store sells and the subscriptions the user owns: empty until a test adds some
    public final ArrayList<SkuDetails> skuDetails = new ArrayList<>();
    public final ArrayList<Purchase> purchases = new ArrayList<>();
    // tokens the store has acknowledged
    public final HashSet<String> acknowledged = new HashSet<>();

    public b_2(boolean enablePending, Context context, PurchasesUpdatedListener listener) {
        this.p = enablePending;
        this.e = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void a() {
        // This only marks the client closed; the SDK's endConnection also unbinds from the Play
        // service.
        a = 3;
    }

    @Override
    public boolean b() {
        return a == 2;
    }

    @Override
    public void d(String type, PurchaseHistoryResponseListener listener) {
        if (!b()) {
            listener.onPurchaseHistoryResponse(BillingResponses.SERVICE_DISCONNECTED, null);
            return;
        }
        Handler handler = h();
        Callable<Boolean> task = () -> {
            List<Purchase> history = owned(type);
            return handler.post(() -> listener.onPurchaseHistoryResponse(BillingResponses.RESULT_OK, history));
        };
        if (k(task, 30000L, () -> listener.onPurchaseHistoryResponse(BillingResponses.TIMED_OUT, null), handler) == null) {
            listener.onPurchaseHistoryResponse(j(), null);
        }
    }

    public Purchase.a_2 e(String type) {
        if (!b()) {
            return new Purchase.a_2(BillingResponses.SERVICE_DISCONNECTED, null);
        }
        if (TextUtils.isEmpty(type)) {
            BillingLogger.warn("BillingClient", "Please provide a valid SKU type.");
            return new Purchase.a_2(BillingResponses.invalidSkuType, null);
        }
        // asked on the client's thread; the caller waits for the answer
        try {
            return new Purchase.a_2(BillingResponses.RESULT_OK, k(() -> owned(type), 5000L, null, c).get(5000L, TimeUnit.MILLISECONDS));
        } catch (Exception ex) {
            return new Purchase.a_2(BillingResponses.ERROR, null);
        }
    }

    @Override
    public void f(c_2 params, SkuDetailsResponseListener listener) {
        if (!b()) {
            listener.onSkuDetailsResponse(BillingResponses.SERVICE_DISCONNECTED, null);
            return;
        }
        Handler handler = h();
        // An empty type or a null SKU list is not refused here, as the SDK refuses it.
        Callable<Boolean> task = () -> {
            // the SKUs asked for that the store sells, in the store's order
            ArrayList<SkuDetails> found = new ArrayList<>();
            for (SkuDetails sku : new ArrayList<>(skuDetails)) {
                if (sku.d().equals(params.a) && params.b.contains(sku.c())) {
                    found.add(sku);
                }
            }
            return handler.post(() -> listener.onSkuDetailsResponse(BillingResponses.RESULT_OK, found));
        };
        if (k(task, 30000L, () -> listener.onSkuDetailsResponse(BillingResponses.TIMED_OUT, null), handler) == null) {
            listener.onSkuDetailsResponse(j(), null);
        }
    }

    // startConnection: the store answers on the client's thread with the features of a current Play Store
    public void g(BillingClientStateListener listener) {
        Handler handler = h();
        // Connecting here always succeeds, even for a closed client; the SDK refuses a closed
        // client with SERVICE_DISCONNECTED.
        q.execute(() -> {
            h = j = k = m_3 = n = o_2 = true;
            a = 2;
            handler.post(() -> listener.onBillingSetupFinished(BillingResponses.RESULT_OK));
        });
    }

    // the handler an answer goes to: the caller's looper, else the main one
    public Handler h() {
        Looper looper = Looper.myLooper();
        return looper == null ? c : new Handler(looper);
    }

    // a launch-flow result goes to the purchases listener on the main thread
    public BillingResult i(BillingResult result) {
        c.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    // the result of a request that could not start
    public BillingResult j() {
        return a == 0 || a == 3 ? BillingResponses.SERVICE_DISCONNECTED : BillingResponses.ERROR;
    }

    // runs a request on the client's thread; one that is not done by 95% of its time is cancelled
    public <T> Future<T> k(Callable<T> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        try {
            Future<T> future = q.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    BillingLogger.warn("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95d));
            return future;
        } catch (Exception ex) {
            BillingLogger.warn("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }

    // the purchases of a type the user owns: this app sells subscriptions only
    List<Purchase> owned(String type) {
        return "subs".equals(type) ? new ArrayList<>(purchases) : new ArrayList<>();
    }
}
