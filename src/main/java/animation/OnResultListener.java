package animation;

/**
 * Simple callback that can receive either a result or an exception.
 *
 * @param <T> type to return
 */
public interface OnResultListener<T> {
  /**
   * Failure listeners receive the Throwable here; success listeners receive the value.
   */
  void onResult(T result);
}
