package app.ads2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

// A result that is set later; listeners run once it is done.
public class PendingResult<T> extends FutureTask<T> {
    private final List<Runnable> listeners = new ArrayList<>();

    public PendingResult() {
        // The task itself never runs: complete or fail sets the result.
        super(() -> null);
    }

    /**
     * Only the first complete, fail or cancel takes effect. Later ones are ignored.
     */
    public void complete(T value) {
        set(value);
    }

    public void fail(Throwable error) {
        setException(error);
    }

    // Runs the listener on the executor once done, at once if already done.
    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            // Checked under the lock that done takes. A listener is either queued before done
            // copies the list, or run below.
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    protected void done() {
        List<Runnable> ready;
        synchronized (listeners) {
            // Copied and cleared under the lock, then run outside it, so each queued listener runs
            // once.
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ready) {
            listener.run();
        }
    }
}
