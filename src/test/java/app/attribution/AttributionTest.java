/*
 * Robolectric tests for install attribution: reading the install referrer into a click id, sending
 * install and revenue postbacks, and reporting YandexMetrica events whose recorded list the tests
 * inspect. setUp clears the events and stored prefs, starts a local HTTP server and points
 * PostbackStore.postbackUrl at it, so each sent postback becomes a recorded query string.
 * Postbacks finish on other threads, so await and awaitInstallSent poll up to 200 times at 25 ms
 * intervals, about five seconds, before failing.
 */
package app.attribution;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.AdValue;
import com.sun.net.httpserver.HttpServer;
import com.yandex.metrica.YandexMetrica;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import ads.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    HttpServer server;
    /**
     * The handler runs on server threads, hence a thread-safe list.
     */
    final List<String> queries = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The event list and prefs are static and would carry over between tests unless cleared.
        YandexMetrica.events.clear();
        PostbackStore.prefs.edit().clear().commit();
        // a local postback server that records each query and answers "OK"
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/postback", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("OK".getBytes());
            exchange.close();
        });
        server.start();
        // Port 0 lets the server pick a free port; the click id is appended after "cid=".
        PostbackStore.postbackUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/postback?cid=";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    static List<YandexMetrica.Event> events(String name) {
        return YandexMetrica.events.stream().filter(e -> e.name.equals(name)).collect(Collectors.toList());
    }

    static YandexMetrica.Event await(String name, int count) throws InterruptedException {
        for (int i = 0; i < 200 && events(name).size() < count; i++) Thread.sleep(25);
        // Returns the count-th matching event; if it never arrives, get throws and the test fails.
        return events(name).get(count - 1);
    }

    // a client that hands back the given referrer, as the Play Store would
    static InstallReferrerClient client(String referrer) {
        return new InstallReferrerClient() {
            public boolean isReady() {
                return true;
            }

            public void startConnection(InstallReferrerStateListener listener) {
                // Code 0 reports successful setup, which leads the listener to read the referrer.
                listener.onInstallReferrerSetupFinished(0);
            }

            public void endConnection() {
            }

            public ReferrerDetails getInstallReferrer() {
                Bundle bundle = new Bundle();
                bundle.putString("install_referrer", referrer);
                return new ReferrerDetails(bundle);
            }
        };
    }

    static void awaitInstallSent() throws InterruptedException {
        for (int i = 0; i < 200 && !PostbackStore.prefs.getBoolean("install_sent", false); i++) Thread.sleep(25);
        assertTrue(PostbackStore.prefs.getBoolean("install_sent", false));
    }

    static void connect(InstallReferrerClient client) {
        client.startConnection(new InstallReferrerListener(client));
    }

    @Test
    public void referrerServiceMissingIsReported() {
        // With the real client and no referrer service in the test environment, the listener
        // reports a not_supported cause and stores no click id.
        connect(InstallReferrerClient.newBuilder(RuntimeEnvironment.getApplication()).build());
        assertEquals("not_supported", events("install_referrer_error").get(0).attributes.get("cause"));
        assertFalse(PostbackStore.prefs.contains("click_id"));
    }

    @Test
    public void referrerGivesClickIdAndInstallPostback() throws Exception {
        AdSettings.organic = true;
        connect(client("utm_source=google-play&utm_medium=abc123"));
        // utm_medium becomes the click id, and a paid click clears the organic flag.
        assertEquals("abc123", PostbackStore.prefs.getString("click_id", null));
        assertFalse(AdSettings.organic);
        Map<String, String> params = new HashMap<>();
        params.put("utm_source", "google-play");
        params.put("utm_medium", "abc123");
        // The referrer parameters are reported as one attribute keyed by the click id.
        assertEquals(Collections.singletonMap("abc123", params), events("install_referrer_params").get(0).attributes);
        awaitInstallSent();
        // The install postback carries the click id as cid.
        assertEquals("cid=abc123", queries.get(0));
    }

    @Test
    public void referrerWithoutMediumIsOrganic() throws Exception {
        AdSettings.organic = false;
        connect(client("utm_source=google-play"));
        // Without utm_medium, the stored click id is the string "null" and the install counts as
        // organic.
        assertEquals("null", PostbackStore.prefs.getString("click_id", null));
        assertTrue(AdSettings.organic);
        // organic installs are posted back too
        awaitInstallSent();
    }

    @Test
    public void paidEventSendsRevenuePostback() throws Exception {
        PostbackStore.prefs.edit().putString("click_id", "abc123").putLong("install_time", System.currentTimeMillis()).commit();
        // 500000 micros is 0.5 in currency units, the payout that is sent.
        RevenuePostback.LISTENER.onPaidEvent(new AdValue(0, "USD", 500000));
        YandexMetrica.Event sent = await("Revenue sent", 1);
        assertEquals("OK", sent.attributes.get("result"));
        assertEquals(0.5, sent.attributes.get("amount"));
        // txid must be 36 hex digits and dashes; with the install time set to now, the event type
        // is lead.
        assertTrue(queries.get(0), queries.get(0).matches("cid=abc123&payout=0\\.5&txid=[0-9a-f-]{36}&et=lead"));
    }

    @Test
    public void failedPostbacksAreRetriedOnceOrLeftUnsent() throws Exception {
        // Binding and then closing a socket leaves a local port that refuses connections.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        PostbackStore.postbackUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/postback?cid=";
        closed.close();
        PostbackStore.prefs.edit().putString("click_id", "abc123").commit();
        new RevenueSender(0.5, true, "USD").run();
        // the error, then one more from the retry thread
        await("Sending revenue error", 2);
        // The extra wait confirms that no third attempt follows the single retry.
        Thread.sleep(300);
        assertEquals(2, events("Sending revenue error").size());
        // the install postback fails too and stays unsent
        InstallPostback.INSTANCE.run();
        // install_sent stays absent when the postback fails.
        assertFalse(PostbackStore.prefs.contains("install_sent"));
        // no install time: more than a day ago
        assertTrue(ShadowLog.getLogsForTag("!!!").stream().anyMatch(l -> l.msg.startsWith("Link = ") && l.msg.endsWith("&et=allrev")));
    }

    @Test
    public void organicInstallSendsNoRevenue() {
        // With the click id "organic", the sender returns before reporting or posting anything.
        PostbackStore.prefs.edit().putString("click_id", "organic").commit();
        new RevenueSender(0.5, true, "USD").run();
        assertTrue(YandexMetrica.events.isEmpty());
        assertTrue(queries.isEmpty());
    }
}
