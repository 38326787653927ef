package app.dispatch;

import coroutines.DelaySupport;
import coroutines.MainDispatcher;

/**
 * Base type combining main-dispatcher and delay support for handler dispatchers.
 */
public abstract class HandlerDispatcherBase extends MainDispatcher implements DelaySupport {
}
