/*
 * Shows a subscription offer with a price taken from BillingManager's monthly SKU, a purchase
 * button wired only when that SKU is found, and a countdown of random length shown as h:mm:ss. The
 * price setup runs at once or is queued on BillingManager until billing is ready. Back navigation
 * goes through finishFlow, which counts presses in backPressCount. Before the third press it shows
 * an ad when the screen was launched with from_splash, and otherwise just closes. On the third
 * press it closes, first opening MainActivity when launched from splash. The timer is kept in a
 * field so that onDestroy can cancel it.
 */
package com.ixvoro.boost.global.ui.noads;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.ui.MainActivity;

import base.BaseActivity;

import kotlin.Unit;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.random.Random;

import app.ui.handlers.PurchaseClickListener;

import app.subscription.AdCallback;
import app.subscription.AdManager;
import app.subscription.BillingManager;

import kotlin.jvm.internal.Intrinsics;

public final class NoAdsActivity extends BaseActivity {
    /**
     * Lazily filled id-to-view cache; only views that findViewById found are stored.
     */
    public LinkedHashMap viewCache;
    
    /**
     * Incremented on each finishFlow call and never reset while the activity lives; only values
     * above 2 take the direct exit path.
     */
    public int backPressCount;
    
    /**
     * Null until onCreate creates it, which is why onDestroy checks for null before cancelling.
     */
    public PriceCountdownTimer timer;
    
    public static final int INITIAL_COUNT = 0;
    
    public NoAdsActivity() {
        super(R.layout.activity_buy_consume);
        this.viewCache = new LinkedHashMap();
    }
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((TextView) findCachedView(R.id.backButton)).setOnClickListener(new CloseAdsListener(this));
        // Whichever screen reaches this first creates the shared singleton with its own context.
        BillingManager billingManagerINSTANCE = BillingManager.instance;
        if (billingManagerINSTANCE == null) {
            billingManagerINSTANCE = new BillingManager(this);
            BillingManager.instance = billingManagerINSTANCE;
        }
        final Function0 function0 = new Function0() {
            @Override
            public Object invoke() {
                NoAdsActivity noAdsActivity = NoAdsActivity.this;
                int initialCount = NoAdsActivity.INITIAL_COUNT;
                Objects.requireNonNull(noAdsActivity);
                // The singleton is read again inside the callback, and created if it is null,
                // because this code may run later from the listener list.
                BillingManager billingManagerINSTANCE = BillingManager.instance;
                if (billingManagerINSTANCE == null) {
                    billingManagerINSTANCE = new BillingManager(noAdsActivity);
                    BillingManager.instance = billingManagerINSTANCE;
                }
                SkuDetails skuDetails = null;
                // Walks skuDetails in order and keeps the first entry whose c() value equals
                // "month".
                Iterator<? extends SkuDetails> it = billingManagerINSTANCE.skuDetails.iterator();
                while (it.hasNext()) {
                    SkuDetails next = it.next();
                    if (Intrinsics.areEqual(next.c(), "month")) {
                        skuDetails = next;
                        break;
                    }
                }
                String str;
                // With a match, the price is read from its field b under the key "price" and the
                // subscription button gets a PurchaseClickListener. Without a match this code sets
                // no click listener, and the fixed text "10.99 $" is used as the price.
                if (skuDetails != null) {
                    str = skuDetails.b.optString("price");
                    Intrinsics.checkNotNullExpressionValue(str, "sku.price");
                    ((FrameLayout) noAdsActivity.findCachedView(R.id.btn_subscription)).setOnClickListener(new PurchaseClickListener(noAdsActivity, 1));
                } else {
                    str = "10.99 $";
                }
                ((TextView) noAdsActivity.findCachedView(R.id.tv_price)).setText(noAdsActivity.getString(R.string.s_month, str));
                ((TextView) noAdsActivity.findCachedView(R.id.tv_about)).setText(noAdsActivity.getString(R.string.paywall_about, str));
                return Unit.INSTANCE;
            }
        };
        // The price setup runs right away if billing is ready. Otherwise it is queued and runs
        // later from skuDetailsListeners, so the views may show layout defaults until then.
        if (billingManagerINSTANCE.billingReady) {
            function0.invoke();
        } else {
            billingManagerINSTANCE.skuDetailsListeners.add(function0);
        }
        // Countdown of a random length between one and three hours
        long countdownMillis = Random.Default.nextLong(3600000L, 10800000L);
        TextView textView = (TextView) findCachedView(R.id.textTimer);
        Intrinsics.checkNotNullExpressionValue(textView, "textTimer");
        // Ticks every 1000 ms. The length is not saved, so each run of onCreate, including after
        // recreation, draws a new random length.
        this.timer = new PriceCountdownTimer(countdownMillis, textView);
        PriceCountdownTimer priceCountdownTimer = this.timer;
        if (priceCountdownTimer != null) {
            priceCountdownTimer.start();
        }
    }

    @Override
    public final void onBackPressed() {
        finishFlow();
    }
    
    /**
     * Example: without from_splash, the first press finishes the activity. With from_splash,
     * presses one and two each ask AdManager for an ad, and MainActivity is started only when an
     * ad is dismissed. The third press then starts MainActivity directly and finishes without an
     * ad.
     */
    public final void finishFlow() {
        int count = this.backPressCount + 1;
        this.backPressCount = count;
        if (count > 2) {
            Bundle extras = getIntent().getExtras();
            // A missing extras Bundle counts as not launched from splash.
            boolean fromSplash = extras == null ? false : extras.getBoolean("from_splash");
            if (fromSplash) {
                Intent intent = new Intent(this, com.ixvoro.boost.global.ui.MainActivity.class);
                startActivity(intent);
            }
            finish();
            return;
        }
        Bundle extras2 = getIntent().getExtras();
        boolean fromSplash2 = extras2 == null ? false : extras2.getBoolean("from_splash");
        if (fromSplash2) {
            // In this callback only onAdDismissed navigates away; onShown only logs, and
            // onAdClicked does nothing.
            AdManager.loadAd(this, new AdCallback() {
                @Override
                public void onShown() {
                    Log.e("!!!", "Ads opened");
                }

                public void onAdClicked() {
                }

                @Override
                public void onAdDismissed() {
                    NoAdsActivity noAdsActivity = NoAdsActivity.this;
                    noAdsActivity.startActivity(new Intent(noAdsActivity, com.ixvoro.boost.global.ui.MainActivity.class));
                    NoAdsActivity.this.finish();
                }

            });
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling stops further onTick calls from writing into the TextView of a destroyed
        // activity.
        PriceCountdownTimer priceCountdownTimer = this.timer;
        if (priceCountdownTimer != null) {
            priceCountdownTimer.cancel();
        }
        super.onDestroy();
    }
    
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(id);
        if (view == null) {
            View viewFindViewById = findViewById(id);
            if (viewFindViewById == null) {
                view = null;
            } else {
                linkedHashMap.put(id, viewFindViewById);
                view = viewFindViewById;
            }
        }
        return view;
    }
    
    /**
     * An inner, non-static class, so each timer holds a reference to its NoAdsActivity. onFinish
     * is empty, so when time runs out the text keeps the value from the last tick.
     */
    public final class PriceCountdownTimer extends CountDownTimer {
           public final TextView timerView;
        
           public PriceCountdownTimer(long millisInFuture, TextView textView) {
               super(millisInFuture, 1000);
               Intrinsics.checkNotNullParameter(NoAdsActivity.this, "this$0");
               this.timerView = textView;
           }
        
           @Override
           public void onFinish() {
           }
        
           @Override
           public void onTick(long millisUntilFinished) {
               // Worked example: 3,725,000 ms gives 3725 s and 62 whole minutes, so seconds is 5,
               // hours is 1 and minutes is 2, shown as "1:02:05". Hours are not padded.
               long totalSeconds = millisUntilFinished / 1000;
               long totalMinutes = totalSeconds / 60;
               long base = 60;
               long seconds = totalSeconds % base;
               long hours = totalMinutes / base;
               long minutes = totalMinutes % base;
               // Zero maps to "00", values 1 to 9 get a leading "0", and values 10 to 59 are used
               // unchanged, so minutes and seconds always have two digits.
               String minutesText = minutes == 0 ? "00" : minutes < 10 ? Intrinsics.stringPlus("0", String.valueOf((int) minutes)) : String.valueOf((int) minutes);
               String secondsText = seconds == 0 ? "00" : seconds < 10 ? Intrinsics.stringPlus("0", String.valueOf((int) seconds)) : String.valueOf((int) seconds);
               String str = (int) hours + ":" + minutesText + ":" + secondsText;
               this.timerView.setText(str);
           }
}
}
