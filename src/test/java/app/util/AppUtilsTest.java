/*
 * Unit checks for the static helpers of AppUtils and its PRIMARY instance. They cover reading
 * points from a JsonCursor, string building for page scripts, cursor and collection helpers, timer
 * and future callbacks, and locating a zip file's end record. The tests share static state only
 * through fields such as AppUtils.counter and the Robolectric log buffer. Done is a
 * ListenableFuture that is finished before it is returned, so attachCallback's listener fires at
 * once on whatever executor it supplies.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.MatrixCursor;
import android.graphics.PointF;
import android.util.Pair;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import json.JsonCursor;
import settings.SettingHolder;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    static JsonCursor json(String s) {
        return new JsonCursor(new StringReader(s));
    }

    @Test
    public void parsesPointsFromArraysObjectsAndBareNumbers() throws Exception {
        // A top-level array gives its first two numbers times the scale 2, so 1.5 becomes 3 and 2
        // becomes 4, while the third value, 9, is ignored.
        PointF p = AppUtils.PRIMARY.parseValue(json("[1.5,2,9]"), 2f);
        assertEquals(3f, p.x, 0f);
        assertEquals(4f, p.y, 0f);
        // The object form reads x and y by key, so y is 2 × 1 = 2.
        assertEquals(2f, AppUtils.PRIMARY.parseValue(json("{\"x\":1,\"y\":2}"), 1f).y, 0f);
        JsonCursor numbers = json("[10,20,30]");
        numbers.beginArray();
        // With the array already opened, parseValue reads bare numbers: 10 × 0.5 = 5 and 20 × 0.5
        // = 10. It also consumes 30, so nothing is left afterwards.
        p = AppUtils.PRIMARY.parseValue(numbers, 0.5f);
        assertEquals(5f, p.x, 0f);
        assertEquals(10f, p.y, 0f);
        assertFalse(numbers.hasNext());
        JsonCursor text = json("[\"s\"]");
        text.beginArray();
        try {
            // A string token where a point should begin is rejected, and the message names the
            // token kind.
            AppUtils.PRIMARY.parseValue(text, 1f);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Cannot convert json to point. Next token is STRING", e.getMessage());
        }
    }

    @Test
    public void valueIsTheCurrentSetting() {
        SettingHolder.INSTANCE.current.value = 7;
        // getValue returns the current setting as a long, so 7 gives 7L.
        assertEquals(7L, AppUtils.PRIMARY.getValue());
    }

    @Test
    public void interruptIsReportedAndKept() {
        Thread.currentThread().interrupt();
        try {
            // throwIfInterrupted turns a set interrupt flag into an InterruptedIOException while
            // leaving the flag set.
            AppUtils.PRIMARY.throwIfInterrupted();
            fail();
        } catch (InterruptedIOException e) {
            // Thread.interrupted() also clears the flag, so the interrupt cannot carry over into
            // later tests on this thread.
            assertTrue(Thread.interrupted());
        }
    }

    @Test
    public void triggerRunsOnceOnItsNamedTimer() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        String[] thread = new String[1];
        // A 10 ms trigger: the task runs on a thread named trigger_timer: followed by the
        // trigger's name, and a log line records the name and the delay.
        AppUtils.scheduleTrigger(new TimerTask() {
            public void run() {
                thread[0] = Thread.currentThread().getName();
                ran.countDown();
            }
        }, "t1", 10);
        // Waits up to 5 s on the latch, because the task runs on the timer's own thread rather
        // than the test thread.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("trigger_timer:t1", thread[0]);
        assertTrue(ShadowLog.getLogsForTag("OneSignal").stream().anyMatch(l -> l.msg.equals("scheduleTrigger: t1 delay: 10")));
    }

    @Test
    public void scriptsReachThePage() throws Exception {
        List<String> scripts = new ArrayList<>();
        // The arguments go inside the call, so f and 1,2 give f(1,2);, and a null argument string
        // becomes the literal null.
        AppUtils.callJs(scripts::add, "f", "1,2");
        AppUtils.callJs(scripts::add, "f", null);
        // The event name is single-quoted and the JSON is inlined as it is. If the page has no
        // AFMA_ReceiveMessage, an empty function is called in its place.
        AppUtils.dispatchAfmaEvent(scripts::add, "ev", new JSONObject("{\"a\":1}"));
        assertEquals(Arrays.asList("f(1,2);", "f(null);",
                "(window.AFMA_ReceiveMessage || function() {})('ev',{\"a\":1});"), scripts);
    }

    @Test
    public void counterStopsAtZero() {
        AppUtils.counter = 1;
        // Two decrements from 1 stop at 0 instead of reaching -1.
        AppUtils.decrementCounter();
        AppUtils.decrementCounter();
        assertEquals(0, AppUtils.counter);
    }

    @Test
    public void columnIsFoundUnderItsQuotedName() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"`id`", "name"});
        // The header is named with backticks, yet a plain id finds index 0, and an unquoted name
        // such as name still matches directly.
        assertEquals(0, AppUtils.getColumnIndexSafe(cursor, "id"));
        assertEquals(1, AppUtils.getColumnIndexSafe(cursor, "name"));
    }

    @Test
    public void killsOtherNonSystemApps() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = "com.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        PackageInfo system = new PackageInfo();
        system.packageName = "com.sys";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = "com.sys";
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(system);
        // Only com.other, which lacks FLAG_SYSTEM, ends up as the shadow's recorded
        // background-killed package; com.sys is skipped.
        AppUtils.killBackgroundApps();
        assertEquals("com.other", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
    }

    @Test
    public void collectionsBecomeArrays() {
        assertArrayEquals(new Object[]{1, 2, 3}, AppUtils.toObjectArray(Arrays.asList(1, 2, 3)));
        // An empty collection returns the shared EMPTY array rather than a new one.
        assertSame(AppUtils.EMPTY, AppUtils.toObjectArray(new ArrayList<>()));
        // a collection that yields more than its size
        List<Object> more = new ArrayList<Object>(Arrays.asList(1, 2, 3)) {
            public int size() {
                return 2;
            }
        };
        // The result follows what the iterator yields, 3 elements, not the size() of 2 the list
        // reports.
        assertEquals(3, AppUtils.toObjectArray(more).length);
        Object[] target = new Object[5];
        assertSame(target, AppUtils.toTypedArray(Arrays.asList(1, 2), target));
        // The given 5-slot array is filled and returned, and the slot right after the 2 elements
        // is set to null, as in Collection.toArray(T[]).
        assertNull(target[2]);
    }

    @Test
    public void indexesMapToOneBased() {
        assertEquals(5, AppUtils.convertIndex(4));
        // The index is shifted up by one: 4 gives 5 and -1 gives 0.
        assertEquals(0, AppUtils.convertIndex(-1));
    }

    static final class Done extends java.util.concurrent.FutureTask<Object> implements ListenableFuture<Object> {
        Done(Object result, Throwable failure) {
            super(() -> {
                if (failure != null) throw (Exception) failure;
                return result;
            });
            // Running the task inside the constructor completes the future before anyone can
            // attach a listener.
            run();
        }

        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }
    }

    @Test
    public void futureOutcomeIsLoggedUnderTheTag() {
        AppUtils.attachCallback(new Done("x", null), "ok-tag");
        // A successful future logs done under the tag passed in.
        assertEquals("done", ShadowLog.getLogsForTag("ok-tag").get(0).msg);
        AppUtils.attachCallback(new Done(null, new IllegalStateException("boom")), "bad-tag");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("bad-tag").get(0);
        assertEquals("failed", item.msg);
        // The logged throwable is the IllegalStateException itself, carrying boom, not an
        // ExecutionException that wraps it.
        assertEquals("boom", item.throwable.getMessage());
    }

    static RandomAccessFile zip(String comment) throws Exception {
        File file = File.createTempFile("zip", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // With a comment, one entry is written so the archive has content. With null, nothing
            // is written, and the file holds only the 22-byte end record.
            if (comment != null) {
                out.putNextEntry(new ZipEntry("a"));
                out.write(1);
                out.setComment(comment);
            }
        }
        return new RandomAccessFile(file, "r");
    }

    @Test
    public void findsTheZipEndRecord() throws Exception {
        RandomAccessFile file = zip("hello");
        for (int max : new int[]{65535, 5}) {
            Pair<ByteBuffer, Long> record = AppUtils.findZipEndRecord(file, max);
            // The end record is 22 bytes plus the 5-byte comment hello, so it starts 27 bytes
            // before the end of the file. A limit of 65535 or 5 both leave room for a 5-byte
            // comment.
            assertEquals(file.length() - 27, (long) record.second);
            assertEquals(0x06054b50, record.first.getInt(0));
            // Offset 20 of the record holds the comment length, 5.
            assertEquals(5, record.first.getShort(20));
        }
        // A limit of 4 is shorter than the comment, so the search never reaches the record and
        // returns null.
        assertNull(AppUtils.findZipEndRecord(file, 4));
        RandomAccessFile empty = zip(null);
        assertEquals(22, empty.length());
        assertEquals(0L, (long) AppUtils.findZipEndRecord(empty, 100).second);
        // Without a comment the record is the whole file and is found at offset 0, even with a
        // limit of 0.
        assertEquals(0L, (long) AppUtils.findZipEndRecord(empty, 0).second);
        try {
            // A newly allocated ByteBuffer is big-endian, so the check rejects it.
            AppUtils.checkLittleEndian(ByteBuffer.allocate(4));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
