package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs tasks on one shared pool of background threads.
public final class BackgroundExecutor implements Executor {
    /**
     * Shared by all instances. The cached pool reuses idle threads and adds new ones without
     * bound.
     */
    public static final ExecutorService pool = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
