/*
 * Handles the Play install referrer callback. On success it splits the referrer query string into
 * key/value pairs, takes utm_medium as the click id, reports the pairs to AppMetrica and stores
 * the click id in PostbackStore's preferences. If the install postback was never marked sent, it
 * also records organic status in AdSettings and starts InstallPostback on a new thread. The click
 * id is saved before that thread starts, because InstallPostback reads it back from preferences.
 * Unavailable and unsupported responses are only reported as events.
 */
package app.attribution;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import kotlin.collections.MapsKt;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import app.subscription.AdManager;

import ads.AdSettings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    /**
     * The client this listener was registered with; it is read once setup reports success.
     */
    public final InstallReferrerClient client;

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int cfg) {
        String message;
        // The codes are InstallReferrerResponse values: 0 is OK, 1 is SERVICE_UNAVAILABLE and 2 is
        // FEATURE_NOT_SUPPORTED. Any other code returns without logging.
        if (cfg == 0) {
            String installReferrer;
            try {
                installReferrer = this.client.getInstallReferrer().getInstallReferrer();
            } catch (RemoteException remoteException) {
                // A RemoteException leaves the callback as an unchecked exception.
                throw new IllegalStateException(remoteException);
            }
            Intrinsics.checkNotNullExpressionValue(installReferrer, "params");
            // For "utm_source=google-play&utm_medium=organic" this gives two parts and then the
            // pairs (utm_source, google-play) and (utm_medium, organic).
            Iterable parts = StringsKt.split(installReferrer, new String[]{"&"}, false, 0);
            ArrayList list = new ArrayList<>(((java.util.Collection) parts).size());
            Iterator iterator = parts.iterator();
            String clickId;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Reset on every pass, so it holds "null" after the loop and serves as the default
                // click id.
                clickId = "null";
                if (!hasNext) {
                    break;
                }
                List pair = StringsKt.split((String) iterator.next(), new String[]{"="}, false, 0);
                // A part without "=" gets the value "null". For "a=b=c" only "b" is kept as the
                // value.
                list.add(pair.size() == 1 ? new Pair(pair.get(0), "null") : new Pair(pair.get(0), pair.get(1)));
            }
            HashMap map = new HashMap<>();
            // For duplicate keys the map keeps the last value, while the list keeps every pair.
            for (Pair entry : (ArrayList<Pair>) list) {
                map.put(entry.getFirst(), entry.getSecond());
            }
            Log.e("!!!", map.toString());
            // Linear search for the first utm_medium pair; found ends as null when there is none.
            Iterator pairIterator = list.iterator();
            Object found;
            do {
                if (!pairIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = pairIterator.next();
            } while (!Intrinsics.areEqual(((Pair) found).getFirst(), "utm_medium"));
            Pair medium = (Pair) found;
            if (medium != null) {
                String value = (String) medium.getSecond();
                if (value != null) {
                    // With no utm_medium the click id stays "null", which isOrganic counts as
                    // organic.
                    clickId = value;
                }
            }
            // The event map has one entry: its key is the click id and its value is the whole
            // parameter map.
            YandexMetrica.reportEvent("install_referrer_params", MapsKt.mapOf(new Pair<>(clickId, map)));
            SharedPreferences prefs = PostbackStore.prefs;
            // apply writes to disk asynchronously but updates the in-memory value at once, so the
            // postback thread's getClickId already sees it.
            prefs.edit().putString("click_id", clickId).apply();
            PostbackStore store = PostbackStore.INSTANCE;
            // After InstallPostback has succeeded, later referrer callbacks skip both the organic
            // flag and the postback.
            if (!prefs.getBoolean("install_sent", false)) {
                AdManager adManager = AdManager.instance;
                AdSettings.organic = store.isOrganic();
                new Thread(InstallPostback.INSTANCE).start();
            }
            message = MapsKt.mapOf(new Pair<>(clickId, map)).toString();
        } else {
            if (cfg == 1) {
                Log.e("!!!", "Not available");
                YandexMetrica.reportEvent("install_referrer_error", MapsKt.mapOf(new Pair<>("cause", "service_unavailable")));
                return;
            }
            if (cfg != 2) {
                return;
            }
            YandexMetrica.reportEvent("install_referrer_error", MapsKt.mapOf(new Pair<>("cause", "not_supported")));
            message = "Not supported";
        }
        Log.e("!!!", message);
    }

    public InstallReferrerListener(InstallReferrerClient installReferrerClient) {
        this.client = installReferrerClient;
    }
}
