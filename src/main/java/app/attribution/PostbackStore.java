/*
 * Holds the attribution state shared by the sender classes. This is a "postbacks" preferences file
 * with click_id, install_sent and install_time, plus the postback base URL. Helpers read the click
 * id and classify it as organic. sendRevenue is the entry point for a revenue postback.
 */
package app.attribution;

import android.content.SharedPreferences;

import com.ixvoro.boost.global.AppClass;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PostbackStore {
    public static final PostbackStore INSTANCE = new PostbackStore();
    /**
     * Created on first use of the class, so AppClass's instance must already exist by then.
     */
    public static final SharedPreferences prefs = AppClass.Companion.getInstance().getSharedPreferences("postbacks", 0);
    // the postback endpoint both senders append the click id to
    public static String postbackUrl = "https://postback-tracker.example/postback?cid=";

    public static void sendRevenue(double amount, String currency) {
        // Starts with resend set to true, so one failed attempt gets a single retry.
        new Thread(new RevenueSender(amount, true, currency)).start();
    }

    public final String getClickId() {
        // Returns an empty string when no referrer has been stored yet.
        String clickId = prefs.getString("click_id", "");
        Intrinsics.checkNotNull(clickId);
        return clickId;
    }

    public final boolean isOrganic() {
        String clickId = this.getClickId();
        // Case-sensitive substring checks. An empty id counts as organic, as does any id
        // containing "organic", containing both "not" and "set", or containing "null".
        return clickId.length() == 0 || StringsKt.contains(clickId, "organic", false)
                || StringsKt.contains(clickId, "not", false) && StringsKt.contains(clickId, "set", false)
                || StringsKt.contains(clickId, "null", false);
    }
}
