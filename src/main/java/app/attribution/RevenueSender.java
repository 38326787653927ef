/*
 * Sends one revenue postback on a background thread. It skips click ids that look organic, then
 * builds a URL with the click id, payout, a fresh UUID transaction id and an event type. It
 * fetches that URL and reports the outcome to AppMetrica. On failure it reports the error and, if
 * allowed, starts one more sender with resend false, so at most two attempts run per revenue.
 */
package app.attribution;

import android.util.Log;

import com.yandex.metrica.YandexMetrica;

import kotlin.collections.MapsKt;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RevenueSender implements Runnable {
    public final double amount;
    /**
     * True only for the first attempt. The retry is created with false, so retries cannot chain.
     */
    public final boolean resend;
    /**
     * Never put into the URL or the events; it is only passed on to the retry.
     */
    public final String currency;

    @Override
    public final void run() {
        double amount = this.amount;
        boolean resend = this.resend;
        String currency = this.currency;
        Intrinsics.checkNotNullParameter(currency, "$currency");
        // A new id for each attempt, so a retry carries a different txid from the failed request.
        String txId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(txId, "randomUUID().toString()");
        String clickId = PostbackStore.INSTANCE.getClickId();
        // Uses the same tests as isOrganic except the "null" one, so a stored "null" click id is
        // still sent.
        if (clickId.length() > 0 && !StringsKt.contains(clickId, "organic", false)
                && (!StringsKt.contains(clickId, "not", false) || !StringsKt.contains(clickId, "set", false))) {
            try {
                Log.e("!!!", Intrinsics.stringPlus("Amount = ", Double.valueOf(amount)));
                StringBuilder builder = new StringBuilder();
                builder.append(PostbackStore.postbackUrl);
                builder.append(clickId);
                builder.append("&payout=");
                builder.append(amount);
                builder.append("&txid=");
                builder.append(txId);
                builder.append("&et=");
                // Reads 0 when install_time was never stored, and the event type is then always
                // allrev.
                long installTime = PostbackStore.prefs.getLong("install_time", 0L);
                // More than one day after install the type is allrev, within the first day it is
                // lead; an install 30 hours ago gives allrev.
                builder.append(TimeUnit.DAYS.toMillis(1L) + installTime < System.currentTimeMillis() ? "allrev" : "lead");
                String link = builder.toString();
                Log.e("!!!", Intrinsics.stringPlus("Link = ", link));
                URL url = new URL(link);
                Charset charset = Charsets.UTF_8;
                byte[] bytes = TextStreamsKt.readBytes(url);
                String result = new String(bytes, charset);
                Pair[] properties = new Pair[4];
                Double amountValue = amount;
                properties[0] = new Pair<>("amount", amountValue);
                properties[1] = new Pair<>("click_id", clickId);
                properties[2] = new Pair<>("uuid", txId);
                properties[3] = new Pair<>("result", result);
                // Reported only after the request returned, with the response body as result.
                YandexMetrica.reportEvent("Revenue sent", MapsKt.mapOf(properties));
                Log.e("!!!", Intrinsics.stringPlus("Revenue result = ", result));
            }
            catch (Exception exception) {
                exception.printStackTrace();
                Pair[] properties = new Pair[3];
                Double amountValue = amount;
                properties[0] = new Pair<>("amount", amountValue);
                properties[1] = new Pair<>("click_id", clickId);
                String localizedMessage = exception.getLocalizedMessage();
                properties[2] = new Pair<>("error", localizedMessage);
                YandexMetrica.reportEvent("Sending revenue error", MapsKt.mapOf(properties));
                Log.e("!!!", "Resend");
                // The retry starts at once on a new thread, with no delay.
                if (resend) {
                    new Thread(new RevenueSender(amount, false, currency)).start();
                }
            }
        } else {
            Log.e("!!!", "Not send revenue");
        }
    }

    public RevenueSender(double amount, boolean resend, String currency) {
        this.amount = amount;
        this.resend = resend;
        this.currency = currency;
    }
}
