/*
 * PayloadHolder is driven through one constructor per role, and each role is checked against small
 * collaborators that record what they get in calls or in their own fields. The reset step clears
 * the static collections of SampleRateConfig, CrashReporter, ApiRequest, CrashAnalyzer and
 * CrashRecord. It also clears SdkState.initialized and turns CrashReporter back on. The config and
 * crash tests read and write all of these statics.
 */
package monitoring;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import androidx.core.util.Pair;

import com.google.android.gms.ads.nonagon.signalgeneration.zzv;

import java.io.File;
import java.util.*;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.belvera.CrashReporter;
import app.keypath.PayloadHolder;
import instrument.CrashAnalyzer;
import instrument.CrashRecord;
import registry.Registry;
import sdk.ApiRequest;
import sdk.SdkSettings;
import sdk.SdkState;
import services.ServiceEntry;
import settings.SettingHolder;
import shared.HtmlLoadSession;
import shared.ParsableBytes;
import shared.SectionDemuxer;
import shared.SignalsCallback;

// PayloadHolder's five uses, the monitoring config, the crash shield, BarcodeEncoder.
@RunWith(RobolectricTestRunner.class)
public class PayloadMonitoringTest {
    /**
     * Callbacks and lambdas in each test append here. JUnit's new instance for each test keeps the
     * list empty at the start.
     */
    final List<Object> calls = new ArrayList<>();

    @Before
    public void reset() {
        SampleRateConfig.sampleRates.clear();
        CrashReporter.enabled = true;
        CrashReporter.reportedObjects.clear();
        SdkState.initialized = false;
        ApiRequest.served.clear();
        CrashAnalyzer.analyzed.clear();
        CrashRecord.saved.clear();
    }

    /**
     * With fail set, onUrls throws RemoteException instead of recording anything, so a test can
     * check the holder logs a dead callback.
     */
    SignalsCallback callback(boolean fail) {
        return new SignalsCallback() {
            public void onUrls(List<Uri> urls) throws RemoteException {
                if (fail) throw new RemoteException("gone");
                calls.add(urls);
            }

            public void onError(String message) {
                calls.add(message);
            }
        };
    }

    @Test
    public void pairHolderEqualsAPair() {
        PayloadHolder pair = new PayloadHolder("a", 1, 0);
        // A holder built from two values equals an androidx Pair of the same values, so equality
        // compares the two values across the two classes.
        assertTrue(pair.equals(Pair.create("a", 1)));
        assertTrue(pair.equals(pair));
        assertTrue(pair.equals(new PayloadHolder("a", 1, 0)));
        assertFalse(pair.equals(new PayloadHolder("a", 2, 0)));
        // The hash is the XOR of the two values' hashes, and Integer 1 hashes to 1, which gives
        // "a".hashCode() ^ 1.
        assertEquals("a".hashCode() ^ 1, pair.hashCode());
        assertEquals("Pair{a 1}", pair.toString());
    }

    @Test
    public void signalsCallbackCountsAndPings() {
        zzv signals = new zzv();
        signals.p = true;
        signals.N = "ms";
        signals.n = calls::add;
        PayloadHolder holder = new PayloadHolder(signals, callback(false));
        Uri uri = Uri.parse("https://x/y");
        holder.onSuccess(uri);
        holder.onFailure(new Exception("boom"));
        assertEquals(1, signals.K.get());
        // From the expected list: onSuccess passes a one-element list to onUrls and then hands the
        // URL with ms=1 appended to the lambda. onFailure prefixes its message with "Internal
        // error: " before onError. The count read through K is 1 after one success.
        assertEquals(List.of(Collections.singletonList(uri), "https://x/y?ms=1", "Internal error: boom"), calls);
        // A second holder shares the same object: the count still rises to 2 although the callback
        // throws, and the RemoteException reaches the Robolectric log.
        new PayloadHolder(signals, callback(true)).onSuccess(uri);
        assertEquals(2, signals.K.get());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.throwable instanceof RemoteException));
    }

    @Test
    public void programTableGetsOneReaderPerProgram() {
        SectionDemuxer demuxer = new SectionDemuxer();
        byte[] section = {0, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 1, (byte) 0xE1, 0, 0, 0, (byte) 0xE0, 0x10, 9};
        new PayloadHolder(demuxer).consume(new ParsableBytes(section));
        assertEquals(1, demuxer.readers.size());
        // Readers are keyed by pid, and the single reader here has pid 0x100.
        assertEquals(0x100, demuxer.readers.get(0x100).reader.pid);
        assertEquals(1, demuxer.readerCount);
        // Consuming the same section again leaves readerCount at 1, so a program that already has
        // a reader gets no second one.
        new PayloadHolder(demuxer).consume(new ParsableBytes(section));
        assertEquals(1, demuxer.readerCount);
    }

    @Test
    public void cacheDirectoryIsVolleyUnderCache() {
        Context context = RuntimeEnvironment.getApplication();
        PayloadHolder holder = new PayloadHolder(context);
        File dir = holder.cacheDirectory();
        assertEquals(new File(context.getCacheDir(), "volley"), dir);
        // assertSame shows the second call returns the same File instance, so the directory is
        // computed once and kept.
        assertSame(dir, holder.cacheDirectory());
    }

    @Test
    public void registersEntriesAndSendsHtmlLoaded() {
        Registry registry = new Registry();
        ServiceEntry entry = new ServiceEntry();
        // register returns the registry, so calls can be chained, and stores the entry under the
        // key the holder was built with.
        assertSame(registry, new PayloadHolder(registry, "key", 5).register(entry));
        assertSame(entry, registry.entries.get("key"));
        HtmlLoadSession session = new HtmlLoadSession();
        session.channel = calls::add;
        // onLoaded(true) sends exactly one message: the holder's map plus messageType htmlLoaded.
        new PayloadHolder(session, Map.of("id", "42"), 6).onLoaded(true);
        assertEquals(List.of(Map.of("messageType", "htmlLoaded", "id", "42")), calls);
    }

    @Test
    public void sampleRatesSkipDefaultAndStopAtBadEntry() throws Exception {
        // Trace: default is skipped and a=10 is kept. Entry b has no value, and parsing stops
        // there, so c=3 is never read and the result is just {a=10}.
        SampleRateConfig.parseSampleRates(new JSONObject("{\"monitoring_config\":{\"sample_rates\":"
                + "[{\"key\":\"default\",\"value\":5},{\"key\":\"a\",\"value\":10},{\"key\":\"b\"},{\"key\":\"c\",\"value\":3}]}}"));
        assertEquals(Map.of("a", 10), SampleRateConfig.sampleRates);
        // Parsing also sets the sampler to the Sampler singleton, whose store is the
        // BarcodeEncoder singleton.
        assertSame(Sampler.instance, SampleRateConfig.sampler);
        assertSame(BarcodeEncoder.instance, SampleRateConfig.sampler.store);
    }

    @Test
    public void fetcherReadsServedConfigOrReportsFailure() throws Exception {
        MonitoringConfigFetcher uninitialised = new MonitoringConfigFetcher();
        // With the SDK uninitialised, run() reports itself to CrashReporter, but no error reaches
        // CrashAnalyzer.
        uninitialised.run();
        assertTrue(CrashReporter.isReported(uninitialised));
        assertTrue(CrashAnalyzer.analyzed.isEmpty());
        SdkState.initialized = true;
        SdkSettings.applicationId = "app1";
        ApiRequest.served.put("app1", new JSONObject("{\"monitoring_config\":{\"sample_rates\":[{\"key\":\"e\",\"value\":2}]}}"));
        // The instance that already failed and was reported does nothing on a second run, so the
        // rates stay empty.
        uninitialised.run();
        assertTrue(SampleRateConfig.sampleRates.isEmpty());
        // A new fetcher reads the config served for app1 and stores {e=2}.
        new MonitoringConfigFetcher().run();
        assertEquals(Map.of("e", 2), SampleRateConfig.sampleRates);
    }

    @Test
    public void crashShieldRecordsOnlyWhenEnabled() {
        SdkState.initialized = true;
        Throwable error = new RuntimeException("x");
        Object source = new Object();
        // With reporting on and the SDK initialised, one report marks the source, passes the error
        // to CrashAnalyzer and saves one CrashShield record.
        CrashReporter.report(error, source);
        assertTrue(CrashReporter.isReported(source));
        assertEquals(List.of(error), CrashAnalyzer.analyzed);
        assertEquals(CrashRecord.Type.CrashShield, CrashRecord.saved.get(0).type);
        // Once reporting is off, a report is dropped entirely: the source stays unmarked and the
        // record count stays at 1.
        CrashReporter.enabled = false;
        Object other = new Object();
        CrashReporter.report(error, other);
        assertFalse(CrashReporter.isReported(other));
        assertEquals(1, CrashRecord.saved.size());
    }

    @Test
    public void barcodeEncoderChecksAndRejects() {
        // checkTrue with no message throws with a null message. checkCharArgument fills its
        // template with the char, so "bad %s" with 'x' gives "bad x".
        assertNull(assertThrows(IllegalArgumentException.class, () -> BarcodeEncoder.checkTrue(false)).getMessage());
        assertEquals("bad x", assertThrows(IllegalArgumentException.class,
                () -> BarcodeEncoder.checkCharArgument(false, "bad %s", 'x')).getMessage());
        // A null reference with a null message gives the text "null", not a null message.
        assertEquals("null", assertThrows(NullPointerException.class, () -> BarcodeEncoder.checkNotNull(null, null)).getMessage());
        // ALT_INSTANCE's getValue reads the shared SettingHolder value live, so the 7 written here
        // shows through.
        SettingHolder.INSTANCE.current.value = 7;
        assertEquals(7, BarcodeEncoder.ALT_INSTANCE.getValue());
        // The value is restored to 0 because SettingHolder.INSTANCE is shared by every test in the
        // run.
        SettingHolder.INSTANCE.current.value = 0;
        // Empty contents are refused first. A non-empty string with a null format then fails the
        // format check, whose message names QR_CODE.
        assertEquals("Found empty contents", assertThrows(IllegalArgumentException.class,
                () -> BarcodeEncoder.ALT_INSTANCE.encode("", null, null)).getMessage());
        assertEquals("Can only encode DATA_MATRIX, but got QR_CODE", assertThrows(IllegalArgumentException.class,
                () -> BarcodeEncoder.ALT_INSTANCE.encode("x", null, null)).getMessage());
        // apply runs the given action at once, as the single "hit" in calls shows.
        BarcodeEncoder.ALT_INSTANCE.apply((app.ads2.ActionTarget) () -> calls.add("hit"));
        assertEquals(List.of("hit"), calls);
    }
}
