package tasks;

// A task of the revenue tracker: whatever it throws is dropped so that it cannot stop the executor's thread.
public abstract class SafeTask implements Runnable {
    public abstract void runSafely() throws Throwable;

    @Override
    public final void run() {
        try {
            // Catches Throwable, so Errors are dropped too, with nothing logged.
            runSafely();
        } catch (Throwable ignored) {
        }
    }
}
