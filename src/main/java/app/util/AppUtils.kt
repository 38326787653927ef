/*
 * Collects unrelated static helpers around one small class that turns JSON cursor input into
 * scaled points and supplies the current setting value. The companion's helpers cover several
 * jobs: scheduling OneSignal triggers, running JavaScript on a ScriptPage, copying collections
 * into arrays, looking up cursor columns, stopping other apps' background processes, and finding a
 * ZIP end-of-central-directory record. The helpers share no state except the counter field and the
 * shared instances. killBackgroundApps reads AppClass.getInstance(), so it needs AppClass.onCreate
 * to have run first.
 */
package app.util

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.PointF
import android.util.Pair
import com.ixvoro.boost.global.AppClass
import com.onesignal.OneSignal
import settings.SettingHolder
import parser.JsonValueParser
import supply.ValueSupplier
import supply.SupplierHandle
import supply.Suppliers
import org.json.JSONObject
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.ListenableFuture
import logging.VerboseAdLog
import java.io.IOException
import java.io.InterruptedIOException
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Timer
import java.util.TimerTask

class AppUtils : JsonValueParser<PointF>, ValueSupplier<Any?> {
    /**
     * Multiplies both coordinates by scale. For token 7 it reads two numbers and skips whatever
     * values follow, so values 2 and 3 with scale 1.5 give PointF(3.0, 4.5); tokens 1 and 3 go to
     * PointParser, and any other token throws with the token's name.
     */
    override fun parseValue(reader: json.JsonCursor, scale: Float): PointF {
        val u = reader.peekToken()
        val point: PointF
        if (u == 1 || u == 3) {
            point = parser.PointParser.parse(reader, scale)
        } else {
            if (u != 7) {
                throw IllegalArgumentException("Cannot convert json to point. Next token is " + json.JsonTokens.name(u))
            }
            // token 7: the point is given as two bare numbers
            point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
            while (reader.hasNext()) {
                reader.skipValue()
            }
        }
        return point
    }

    /**
     * Returns the value currently held by SettingHolder.INSTANCE; the holder local plays no part
     * in the result.
     */
    override fun getValue(): Any? {
        val holder: SupplierHandle = Suppliers.DEFAULT
        return SettingHolder.INSTANCE.get().value()
    }

    @Throws(InterruptedIOException::class)
    fun throwIfInterrupted() {
        // Thread.interrupted() clears the flag, so it is set again before throwing and code
        // further up still sees the thread as interrupted.
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt()
            throw InterruptedIOException("interrupted")
        }
    }

    companion object {
        @JvmField
        val PRIMARY: AppUtils = AppUtils()

        @JvmField
        val SECONDARY: AppUtils = AppUtils()

        @JvmField
        val EMPTY: Array<Any?> = arrayOfNulls(0)

        /**
         * Shared mutable count; decrementCounter lowers it but never takes it below zero.
         */
        @JvmField
        var counter: Int = 0

        @JvmStatic
        fun scheduleTrigger(task: TimerTask, triggerId: String, delay: Long) {
            OneSignal.onesignalLog(OneSignal.LOG_LEVEL.DEBUG, "scheduleTrigger: $triggerId delay: $delay")
            // Each call starts its own Timer thread named after the trigger id, which runs the
            // task once after delay milliseconds.
            Timer("trigger_timer:$triggerId").schedule(task, delay)
        }

        @JvmStatic
        fun callJs(target: ScriptPage, function: String, arguments: String?) {
            // Builds "function(arguments);", so callJs(page, "f", "1,2") runs "f(1,2);". A null
            // arguments string is appended as the text null.
            val obj: StringBuilder = StringBuilder()
            obj.append(function)
            obj.append("(")
            obj.append(arguments)
            obj.append(");")
            target.runScript(obj.toString())
        }

        @JvmStatic
        fun decrementCounter() {
            if (counter > 0) {
                counter--
            }
        }

        @JvmStatic
        fun getColumnIndexSafe(cursor: Cursor, name: String): Int {
            val index: Int = cursor.getColumnIndex(name)
            // If the plain name is not found, it retries with the name wrapped in backticks, and
            // getColumnIndexOrThrow throws IllegalArgumentException if that also fails.
            return if (index >= 0) index else cursor.getColumnIndexOrThrow("`$name`")
        }

        @JvmStatic
        fun killBackgroundApps() {
            val packageManager: PackageManager = AppClass.getInstance().packageManager
            val installedApplications: List<ApplicationInfo> = packageManager.getInstalledApplications(0)
            val manager = AppClass.getInstance().getSystemService("activity") as ActivityManager
            val packageName: String = AppClass.getInstance().packageName
            // Calls killBackgroundProcesses for every installed package that is not a system app
            // and is not this app.
            for (applicationInfo in installedApplications) {
                // skip system apps (FLAG_SYSTEM) and this app itself
                if ((applicationInfo.flags and 1) != 1 && applicationInfo.packageName != packageName) {
                    manager.killBackgroundProcesses(applicationInfo.packageName)
                }
            }
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size: Int = collection.size
            if (size != 0) {
                val it = collection.iterator()
                if (it.hasNext()) {
                    var objs: Array<Any?> = arrayOfNulls(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        objs[i] = it.next()
                        if (next >= objs.size) {
                            if (!it.hasNext()) {
                                return objs
                            }
                            // the collection yielded more than its size: grow by half
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            objs = objs.copyOf(newSize)
                        } else if (!it.hasNext()) {
                            // The iterator ran out early, so the array is trimmed: a size of 3
                            // that yields 2 elements returns a 2-element copy.
                            return objs.copyOf(next)
                        }
                        i = next
                    }
                }
            }
            return EMPTY
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size: Int = collection.size
            var i = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val it = collection.iterator()
                if (it.hasNext()) {
                    var objs: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // A reflective allocation keeps the caller's runtime component type, which
                        // a plain arrayOfNulls would lose.
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        objs[i] = it.next()
                        if (next >= objs.size) {
                            if (!it.hasNext()) {
                                return objs
                            }
                            // the collection yielded more than its size: grow by half
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            objs = objs.copyOf(newSize)
                        } else if (!it.hasNext()) {
                            // When the caller's array was filled in place, it is returned with a
                            // null marker after the last element instead of being copied.
                            if (objs === array) {
                                array[next] = null
                                return array
                            }
                            return objs.copyOf(next)
                        }
                        i = next
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun convertIndex(index: Int): Int {
            val i: Int
            when (index) {
                0 -> i = 1
                1 -> i = 2
                2 -> i = 3
                3 -> i = 4
                4 -> i = 5
                else -> i = 0
            }
            return i
        }

        @JvmStatic
        fun attachCallback(task: ListenableFuture<Any>, tag: String) {
            // The callback runs on the completing thread through directExecutor and logs the
            // outcome under tag.
            Futures.addCallback(task, LoggingCallback(tag, 3), MoreExecutors.directExecutor())
        }

        @JvmStatic
        fun dispatchAfmaEvent(target: ScriptPage, event: String, data: JSONObject) {
            val json: String = data.toString()
            val builder = StringBuilder()
            // If the page defines no window.AFMA_ReceiveMessage, an empty function is called
            // instead, so the script never fails on a missing handler.
            builder.append("(window.AFMA_ReceiveMessage || function() {})('")
            builder.append(event)
            builder.append("',")
            builder.append(json)
            builder.append(");")
            val script: String = builder.toString()
            VerboseAdLog.log("Dispatching AFMA event: $script")
            target.runScript(builder.toString())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun findZipEndRecord(file: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
            val fileSize: Long = file.length()
            if (fileSize < 22L) {
                return null
            }
            val buffer: ByteBuffer = ByteBuffer.allocate(Math.min(maxCommentSize.toLong(), fileSize - 22L).toInt() + 22)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val bufferOffset: Long = fileSize - buffer.capacity()
            file.seek(bufferOffset)
            file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
            checkLittleEndian(buffer)
            var recordOffset = -1
            var capacity = buffer.capacity()
            if (capacity >= 22) {
                capacity -= 22
                val max = Math.min(capacity, 65535)
                // Scans from the latest possible record start backwards, testing comment lengths
                // up to 65535. The comment-length field at offset 20 must equal the distance to
                // the buffer's end, which rejects a signature that only occurs inside the comment.
                for (commentLength in 0..max) {
                    val offset = capacity - commentLength
                    // end-of-central-directory signature followed by a matching comment length
                    if (buffer.getInt(offset) == 101010256 &&
                        (buffer.getShort(offset + 20).toInt() and 0xFFFF) == commentLength
                    ) {
                        recordOffset = offset
                        break
                    }
                }
            }
            if (recordOffset == -1) {
                return null
            }
            (buffer as Buffer).position(recordOffset)
            // The slice begins at the record and runs to the end of the buffer, so it includes the
            // comment.
            val record: ByteBuffer = buffer.slice()
            record.order(ByteOrder.LITTLE_ENDIAN)
            return Pair.create(record, bufferOffset + recordOffset)
        }

        @JvmStatic
        fun checkLittleEndian(buffer: ByteBuffer) {
            if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
        }
    }
}
