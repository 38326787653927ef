/*
 * Base for HandlerDispatcher that gives the Java subclass Delay's default delay and timeout
 * bodies, leaving scheduleResumeAfterDelay to the subclass.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcherBase extends MainCoroutineDispatcher implements Delay {
    // Delay's default bodies (compiled into Delay.DefaultImpls for Java implementers).
    public Object delay(long time, Continuation<? super Unit> continuation) {
        // The default delay returns at once for zero or negative time; otherwise it suspends and
        // calls scheduleResumeAfterDelay.
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }
}
