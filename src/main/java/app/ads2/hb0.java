package app.ads2;

import java.util.concurrent.Executor;

public final class hb0 {
    // Runs each listener directly on the completing thread.
    public static final Executor f = Runnable::run;
}
