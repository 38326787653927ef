package app.dispatch;

import coroutines.ResumableContinuation;

/**
 * Runnable posted with a delay; when it fires it resumes the continuation on this dispatcher
 * without dispatching again.
 */
public final class DelayedResume implements Runnable {
    public final ResumableContinuation continuation;
    public final HandlerDispatcher dispatcher;

    public DelayedResume(ResumableContinuation continuation, HandlerDispatcher handlerDispatcher) {
        this.continuation = continuation;
        this.dispatcher = handlerDispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.continuation.resumeUndispatched(this.dispatcher);
    }
}
