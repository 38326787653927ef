/*
 * Checks HandlerDispatcher on the main looper: when a dispatch is needed, that dispatched work
 * waits for the looper, its names, and that delay posts one timed task which cancel removes. The
 * dispatcher is built with the name ui and false as its third argument. Its immediate variant
 * skips the dispatch only on the handler's own thread. Time is Robolectric's paused looper clock,
 * which moves only through idle and idleFor.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The coroutine dispatcher on a Handler.
@RunWith(RobolectricTestRunner::class)
class HandlerDispatcherTest {
    private val main = Looper.getMainLooper()
    private val dispatcher = HandlerDispatcher(Handler(main), "ui", false)

    @Test
    fun dispatchesOnTheHandlerUnlessImmediateOnItsThread() {
        assertTrue(dispatcher.isDispatchNeeded(EmptyCoroutineContext))
        // The test body runs on the main thread, so the immediate variant needs no dispatch here;
        // on the other thread below, it does.
        assertFalse(dispatcher.immediate.isDispatchNeeded(EmptyCoroutineContext))
        var offMain = false
        Thread { offMain = dispatcher.immediate.isDispatchNeeded(EmptyCoroutineContext) }.apply { start(); join() }
        assertTrue(offMain)
        var ran = false
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { ran = true })
        // dispatch only posts the block, and nothing runs until the looper is idled.
        assertFalse(ran)
        shadowOf(main).idle()
        assertTrue(ran)
        assertEquals("ui", dispatcher.toString())
        assertEquals("ui.immediate", dispatcher.immediate.toString())
        // The immediate variant compares equal to the plain dispatcher even though its toString
        // differs.
        assertEquals(dispatcher, dispatcher.immediate)
    }

    @Test
    fun delayWaitsTheAskedTimeAndCancelRemovesIt() {
        // the app's own start-up (AppClass's billing client) settles and its timeouts run out first
        app.subscription.BillingManager.instance?.billingClient?.let { c -> repeat(3) { c.q.submit {}.get(); shadowOf(main).idle() } }
        // Any main-looper tasks already due are run first, so the scheduled-time checks below see
        // only the delay's task.
        shadowOf(main).runToEndOfTasks()
        // UNDISPATCHED runs the block at once up to delay, so the 100 ms resume is already posted
        // when launch returns.
        val job = GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) { delay(100) }
        shadowOf(main).idleFor(Duration.ofMillis(99))
        assertFalse(job.isCompleted)
        // 99 ms does not finish the job, while the 100th millisecond does, so the delay is neither
        // shortened nor padded.
        shadowOf(main).idleFor(Duration.ofMillis(1))
        assertTrue(job.isCompleted)
        val waiting = GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) { delay(100) }
        assertEquals(SystemClock.uptimeMillis() + 100, shadowOf(main).nextScheduledTaskTime.toMillis())
        waiting.cancel()
        shadowOf(main).idle()
        assertTrue(waiting.isCancelled)
        assertTrue(shadowOf(main).isIdle)
        // After the cancel no task is left, and the shadow reports 0 as the next scheduled time.
        assertEquals(0L, shadowOf(main).nextScheduledTaskTime.toMillis())
    }
}
