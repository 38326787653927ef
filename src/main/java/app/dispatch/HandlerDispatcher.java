/*
 * Coroutine dispatcher that runs work on an Android Handler's looper. Normal dispatch posts each
 * block, while the immediate variant runs blocks inline when already on that looper. Delays post a
 * DelayedResume and remove it again if the coroutine is cancelled.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HandlerDispatcher extends HandlerDispatcherBase {

    public final Handler handler;

    public final String name;

    public final boolean invokeImmediately;
    private volatile HandlerDispatcher _immediate;

    public final HandlerDispatcher immediate;

    public HandlerDispatcher(Handler handler, String str, boolean z) {
        this.handler = handler;
        this.name = str;
        this.invokeImmediately = z;
        // With z false the constructor builds one extra instance with z true; that instance points
        // immediate at itself, so the recursion stops after one level.
        this._immediate = z ? this : null;
        HandlerDispatcher handlerDispatcher = this._immediate;
        if (handlerDispatcher == null) {
            handlerDispatcher = new HandlerDispatcher(handler, str, true);
            this._immediate = handlerDispatcher;
        }
        this.immediate = handlerDispatcher;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        this.handler.post(runnable);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        // Example: the immediate dispatcher asked from a thread whose looper is the handler's gets
        // false and runs inline; any other thread, or the non-immediate dispatcher, gets true.
        return !this.invokeImmediately || !Objects.equals(Looper.myLooper(), this.handler.getLooper());
    }

    @Override
    public final MainCoroutineDispatcher getImmediate() {
        return this.immediate;
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        DelayedResume delayedResume = new DelayedResume(continuation, this);
        // Waits the delay asked for, capped so that uptime plus the delay cannot overflow.
        this.handler.postDelayed(delayedResume, Math.min(timeMillis, Long.MAX_VALUE / 2));
        RemoveCallbackOnCancel removeCallbackOnCancel = new RemoveCallbackOnCancel(this, delayedResume);
        // Cancellation removes the posted DelayedResume, so the timer cannot resume a cancelled
        // coroutine.
        continuation.invokeOnCancellation(removeCallbackOnCancel);
    }

    public final boolean equals(Object obj) {
        HandlerDispatcher handlerDispatcher;
        if (obj instanceof HandlerDispatcher) {
            handlerDispatcher = (HandlerDispatcher) obj;
        } else {
            handlerDispatcher = null;
        }
        // Equality and hash go by handler identity only, so a dispatcher and its immediate twin
        // compare equal.
        return handlerDispatcher != null && handlerDispatcher.handler == this.handler;
    }

    public final int hashCode() {
        return System.identityHashCode(this.handler);
    }

    @Override
    public final String toString() {
        String str = toStringInternalImpl();
        if (str == null) {
            str = this.name;
            if (str == null) {
                str = this.handler.toString();
            }
            // Example: named "Main", the immediate twin prints "Main.immediate"; with no name, the
            // handler's own text is used.
            if (this.invokeImmediately) {
                str = str + ".immediate";
            }
        }
        return str;
    }
}
