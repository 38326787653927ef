package app.attribution;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * The app's paid-event listener for interstitials: each ad revenue goes to the revenue postback.
 */
public final class RevenuePostback {
    // value in micros of the currency, passed on as a plain amount
    public static final OnPaidEventListener LISTENER = value -> PostbackStore.sendRevenue(value.getValueMicros() / 1000000.0, value.getCurrencyCode());
}
