package animation;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs a task on a background thread and delivers its result to the listeners on the main thread.
 *
 * @param <T> Passthrough value.
 */
public final class LottieTask<T> {

  /**
   * Bound to the main looper, so results are always delivered on the main thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Insertion-ordered sets: listeners fire in the order added, and adding the same one twice has
   * no effect.
   */
  public final LinkedHashSet<OnResultListener<T>> successListeners = new LinkedHashSet<>(1);
  public final LinkedHashSet<OnResultListener<Throwable>> failureListeners = new LinkedHashSet<>(1);

  // Only one result is ever expected.
  public volatile Result<T> result = null;

  // Shared by all tasks.
  public static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

  /**
   * Runs the callable on the shared executor; its result or failure goes to the listeners.
   */
  public LottieTask(Callable<Result<T>> runnable) {
    // Work starts in the constructor, before any listener can be added.
    EXECUTOR.execute(new CallableFutureTask(runnable));
  }

    public final synchronized LottieTask<T> addFailureListener(OnResultListener<Throwable> listener) {
      // A listener added after the result is stored is also called at once, on the caller's
      // thread.
      if (result != null && result.error != null) {
        listener.onResult(result.error);
        // not kept, so the dispatch that setResult posted does not call it again
        return this;
      }
      failureListeners.add(listener);
      return this;
    }

    public final synchronized LottieTask<T> addSuccessListener(OnResultListener<T> listener) {
      if (result != null && result.value != null) {
        listener.onResult(result.value);
        return this;
      }
      successListeners.add(listener);
      return this;
    }

  /**
   * Assigns a result to the object and notifies listeners.
   */
  public final void setResult(Result<T> result) {
    // Results are write-once; a second call throws.
    if (this.result != null) {
      throw new IllegalStateException("A task may only be set once.");
    }
    this.result = result;

    // Delivery is posted to the main thread instead of running on the calling thread.
    handler.post(new ResultDispatcher(this));
  }

  public final class CallableFutureTask extends FutureTask<Result<T>> {

      public CallableFutureTask(Callable<Result<T>> callable) {
          super(callable);
        }

      @Override
      public final void done() {
        // A cancelled task never sets a result, so no listener is called.
        if (isCancelled()) {
          return;
        }

        try {
          // get() does not block here, because done() runs only after the computation finishes.
          setResult(get());
        } catch (InterruptedException | ExecutionException e) {
          // Exceptions thrown by the callable arrive wrapped in ExecutionException; the wrapper
          // itself is passed on.
          setResult(new Result<T>(e));
        }
      }
    }
}
