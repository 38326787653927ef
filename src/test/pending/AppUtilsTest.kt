// Parked: compiles once the Kotlin main compile is on (AppUtils.kt); then it moves to src/test/java/leaves/.
package leaves

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.os.Looper
import app.ads2.g00
import app.ads2.wv1
import app.util.AppUtils
import com.ixvoro.boost.global.AppClass
import java.io.File
import java.io.InterruptedIOException
import java.io.RandomAccessFile
import java.io.StringReader
import java.util.TimerTask
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import json.JsonCursor
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import settings.SettingHolder

// AppUtils' helpers (J23-J34).
@RunWith(RobolectricTestRunner::class)
@Config(application = AppClass::class)
class AppUtilsTest {
    private fun cursor(json: String) = JsonCursor(StringReader(json))

    @Test
    fun parsesPointsAndRejectsOtherTokens() {
        val p = AppUtils.PRIMARY.parseValue(cursor("[1.5,2,9]"), 2f)
        assertEquals(listOf(3f, 4f), listOf(p.x, p.y))
        assertEquals(2f, AppUtils.PRIMARY.parseValue(cursor("{\"x\":1,\"z\":5,\"y\":2}"), 1f).y)
        val numbers = cursor("[10,20,30]").apply { beginArray() }
        val bare = AppUtils.PRIMARY.parseValue(numbers, 0.5f)
        assertEquals(listOf(5f, 10f, false), listOf(bare.x, bare.y, numbers.hasNext()))
        val e = assertThrows(IllegalArgumentException::class.java) {
            AppUtils.PRIMARY.parseValue(cursor("[\"s\"]").apply { beginArray() }, 1f)
        }
        assertEquals("Cannot convert json to point. Next token is STRING", e.message)
    }

    @Test
    fun smallRules() {
        SettingHolder.INSTANCE.current.value = 3
        assertEquals(3L, AppUtils.PRIMARY.getValue())
        SettingHolder.INSTANCE.current.value = 0
        Thread.currentThread().interrupt()
        assertThrows(InterruptedIOException::class.java) { AppUtils.PRIMARY.throwIfInterrupted() }
        assertTrue(Thread.interrupted())
        AppUtils.counter = 1
        AppUtils.decrementCounter()
        AppUtils.decrementCounter()
        assertEquals(0, AppUtils.counter)
        assertEquals(listOf(5, 0), listOf(AppUtils.convertIndex(4), AppUtils.convertIndex(-1)))
        val columns = MatrixCursor(arrayOf("`id`", "name"))
        assertEquals(listOf(0, 1), listOf(AppUtils.getColumnIndexSafe(columns, "id"), AppUtils.getColumnIndexSafe(columns, "name")))
    }

    @Test
    fun triggerRunsOnItsOwnTimerThread() {
        val done = CountDownLatch(1)
        var thread = ""
        AppUtils.scheduleTrigger(object : TimerTask() {
            override fun run() { thread = Thread.currentThread().name; done.countDown() }
        }, "t1", 10)
        done.await()
        assertEquals("trigger_timer:t1", thread)
    }

    @Test
    fun scriptsForThePage() {
        val scripts = ArrayList<String>()
        val page = g00 { scripts.add(it) }
        AppUtils.callJs(page, "f", "1,2")
        AppUtils.callJs(page, "f", null)
        AppUtils.dispatchAfmaEvent(page, "ev", JSONObject("{\"a\":1}"))
        assertEquals(listOf("f(1,2);", "f(null);", "(window.AFMA_ReceiveMessage || function() {})('ev',{\"a\":1});"), scripts)
    }

    @Test
    fun killsOtherUserApps() {
        val app = AppClass.getInstance()
        for ((name, flags) in listOf("com.other" to 0, "com.sys" to ApplicationInfo.FLAG_SYSTEM)) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
            })
        }
        AppUtils.killBackgroundApps()
        assertEquals("com.other", shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).backgroundPackage)
    }

    @Test
    fun collectionsToArrays() {
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), AppUtils.toObjectArray(listOf(1, 2, 3)))
        assertSame(AppUtils.EMPTY, AppUtils.toObjectArray(emptyList<Int>()))
        val target = arrayOfNulls<Any?>(5).apply { fill("x") }
        assertSame(target, AppUtils.toTypedArray(listOf(1, 2), target))
        assertEquals(listOf(1, 2, null, "x"), target.take(4))
    }

    @Test
    fun futureCallbackLogsFailureUnderTag() {
        val failed = object : CompletableFuture<Any>(), wv1 {
            override fun addListener(listener: Runnable, executor: Executor) { executor.execute(listener) }
        }
        failed.completeExceptionally(IllegalStateException("x"))
        AppUtils.attachCallback(failed, "tagA")
        assertTrue(ShadowLog.getLogsForTag("tagA").any { it.throwable is IllegalStateException })
    }

    @Test
    fun findsZipEndRecordWithFullLengthComment() {
        val zip = File.createTempFile("end", ".zip")
        ZipOutputStream(zip.outputStream()).use { it.setComment("hello"); it.putNextEntry(ZipEntry("a")); it.closeEntry() }
        RandomAccessFile(zip, "r").use { file ->
            for (max in listOf(65535, 5)) {
                val record = AppUtils.findZipEndRecord(file, max)!!
                assertEquals(file.length() - 27, record.second)
                assertEquals(listOf(0x06054b50, 5), listOf(record.first.getInt(0), record.first.getShort(20).toInt()))
            }
            assertNull(AppUtils.findZipEndRecord(file, 4))
        }
        ZipOutputStream(zip.outputStream()).close()
        RandomAccessFile(zip, "r").use { assertEquals(0L, AppUtils.findZipEndRecord(it, 0)!!.second) }
    }
}
