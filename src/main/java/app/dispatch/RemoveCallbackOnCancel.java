/*
 * Cancellation handler that HandlerDispatcher registers on a delayed continuation; it removes the
 * pending runnable from the dispatcher's handler.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RemoveCallbackOnCancel extends Lambda implements Function1 {
    public final HandlerDispatcher dispatcher;
    public final Runnable callback;

    public RemoveCallbackOnCancel(HandlerDispatcher handlerDispatcher, Runnable runnable) {
        super(1);
        this.dispatcher = handlerDispatcher;
        this.callback = runnable;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cause may be null and is not needed; removal is the same either way, and removing an
        // already-run callback does nothing.
        Throwable th = (Throwable) obj;
        HandlerDispatcher handlerDispatcher = this.dispatcher;
        handlerDispatcher.handler.removeCallbacks(this.callback);
        return Unit.INSTANCE;
    }
}
