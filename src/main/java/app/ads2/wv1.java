package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// A future that runs listeners when it completes.
public interface wv1 extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
