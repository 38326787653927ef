/*
 * Posted by HandlerDispatcher.scheduleResumeAfterDelay; when the delay elapses it resumes the
 * suspended coroutine.
 */
package app.dispatch;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class DelayedResume implements Runnable {
    public final CancellableContinuation<? super Unit> continuation;
    public final HandlerDispatcher dispatcher;

    public DelayedResume(CancellableContinuation<? super Unit> continuation, HandlerDispatcher handlerDispatcher) {
        this.continuation = continuation;
        this.dispatcher = handlerDispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // resumeUndispatched with this dispatcher resumes in place instead of posting again, since
        // this already runs on the handler's thread.
        this.continuation.resumeUndispatched(this.dispatcher, Unit.INSTANCE);
    }
}
