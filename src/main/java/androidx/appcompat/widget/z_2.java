package androidx.appcompat.widget;

import com.google.android.gms.ads.OnPaidEventListener;

import app.attribution.PostbackStore;

/**
 * The app's paid-event listener for interstitials: each ad revenue goes to the revenue postback.
 */
public final class z_2 {
    // value in micros of the currency, passed on as a plain amount
    public static final OnPaidEventListener a = value -> PostbackStore.sendRevenue(value.getValueMicros() / 1000000.0, value.getCurrencyCode());
}
