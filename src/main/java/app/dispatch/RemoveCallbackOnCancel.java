package app.dispatch;

import functions.UnaryFunction;

import lambdas.ArityLambda;

import runtime.UnitValue;

/**
 * Cancellation handler that removes the pending delayed-resume runnable so it never fires after
 * the continuation is cancelled.
 */
public final class RemoveCallbackOnCancel extends ArityLambda implements UnaryFunction {
    public final HandlerDispatcher dispatcher;
    public final Runnable callback;

    public RemoveCallbackOnCancel(HandlerDispatcher handlerDispatcher, Runnable runnable) {
        super(1);
        this.dispatcher = handlerDispatcher;
        this.callback = runnable;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cancellation cause is cast but not used; any cause removes the callback.
        Throwable th = (Throwable) obj;
        HandlerDispatcher handlerDispatcher = this.dispatcher;
        handlerDispatcher.handler.removeCallbacks(this.callback);
        return UnitValue.INSTANCE;
    }
}
