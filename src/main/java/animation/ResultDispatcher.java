/*
 * Delivers a task's stored result to its listeners once LottieTask.setResult posts it to the
 * main-thread handler. A result with a value goes to the success listeners, and any other result
 * goes to the failure listeners. Both paths hold the task's monitor, the same lock its
 * add-listener methods take.
 */
package animation;

import java.util.ArrayList;

import logging.Logger;

public final class ResultDispatcher implements Runnable {

  public final LottieTask task;

  public ResultDispatcher(LottieTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    if (task.result == null) {
      // Nothing to notify.
      return;
    }
    Result result = task.result;
    // A result whose value is null takes the failure path, so the listeners get whatever error it
    // holds, which may be null.
    if (result.value != null) {
      notifySuccessListeners(result.value);
    } else {
      notifyFailureListeners(result.error);
    }
  }

  private void notifySuccessListeners(Object value) {
    // Listeners are called on a copy of the set while the task is locked.
    synchronized (task) {
      // Iterating a copy lets a listener add another listener from its callback without a
      // ConcurrentModificationException on the live set.
      ArrayList<OnResultListener> copy = new ArrayList<OnResultListener>(task.successListeners);
      for (OnResultListener l : copy) {
        l.onResult(value);
      }
    }
  }

  private void notifyFailureListeners(Throwable error) {
    synchronized (task) {
      ArrayList<OnResultListener> copy = new ArrayList<OnResultListener>(task.failureListeners);
      // With no failure listener the error is logged instead of being dropped silently.
      if (copy.isEmpty()) {
        Logger.warning("Lottie encountered an error but no failure listener was added:", error);
        return;
      }
      for (OnResultListener l : copy) {
        l.onResult(error);
      }
    }
  }
}
