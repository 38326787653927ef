package app.attribution;

import android.util.Log;

import com.yandex.metrica.YandexMetrica;

import collections.Maps;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import network.UrlReader;

import text.Charsets;
import text.Strings;

import shared.KotlinIntrinsics;

import tuples.ValuePair;

/**
 * Reports a revenue amount to the postback endpoint and records the outcome as an analytics event.
 */
public final class RevenueSender implements Runnable {
    public final double amount;
    public final boolean resend;
    public final String currency;

    @Override
    public final void run() {
        double amount = this.amount;
        boolean resend = this.resend;
        String currency = this.currency;
        KotlinIntrinsics.checkNotNullParameter(currency, "$currency");
        String txId = UUID.randomUUID().toString();
        KotlinIntrinsics.checkNotNullExpressionValue(txId, "randomUUID().toString()");
        String clickId = PostbackStore.INSTANCE.getClickId();
        // Skips sending for empty click ids, ids containing "organic", or ids containing both
        // "not" and "set".
        if (clickId.length() > 0 && !Strings.contains(clickId, "organic")
                && (!Strings.contains(clickId, "not") || !Strings.contains(clickId, "set"))) {
            try {
                Log.e("!!!", KotlinIntrinsics.stringPlus("Amount = ", Double.valueOf(amount)));
                StringBuilder builder = new StringBuilder();
                builder.append("https://postback-tracker.example/postback?cid=");
                builder.append(clickId);
                builder.append("&payout=");
                builder.append(amount);
                builder.append("&txid=");
                builder.append(txId);
                builder.append("&et=");
                long installTime = PostbackStore.prefs.getLong("install_time", 0L);
                // The event type is "allrev" more than one day after install_time, and "lead"
                // otherwise. A missing install_time reads as 0, which gives "allrev".
                builder.append(TimeUnit.DAYS.toMillis(1L) + installTime < System.currentTimeMillis() ? "allrev" : "lead");
                String link = builder.toString();
                Log.e("!!!", KotlinIntrinsics.stringPlus("Link = ", link));
                URL url = new URL(link);
                Charset charset = Charsets.DEFAULT;
                byte[] bytes = UrlReader.readBytes(url);
                String result = new String(bytes, charset);
                ValuePair[] properties = new ValuePair[4];
                Double amountValue = amount;
                properties[0] = new ValuePair<>("amount", amountValue);
                properties[1] = new ValuePair<>("click_id", clickId);
                properties[2] = new ValuePair<>("uuid", txId);
                properties[3] = new ValuePair<>("result", result);
                YandexMetrica.reportEvent("Revenue sent", Maps.mapOf(properties));
                Log.e("!!!", KotlinIntrinsics.stringPlus("Revenue result = ", result));
            }
            catch (Exception exception) {
                exception.printStackTrace();
                ValuePair[] properties = new ValuePair[3];
                Double amountValue = amount;
                properties[0] = new ValuePair<>("amount", amountValue);
                properties[1] = new ValuePair<>("click_id", clickId);
                String localizedMessage = exception.getLocalizedMessage();
                properties[2] = new ValuePair<>("error", localizedMessage);
                YandexMetrica.reportEvent("Sending revenue error", Maps.mapOf(properties));
                Log.e("!!!", "Resend");
                // Retries once on any failure. The retry passes resend=false, so it never chains
                // further.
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
