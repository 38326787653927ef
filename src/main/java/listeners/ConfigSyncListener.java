package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import logging.AdLog;

import startup.InitRegistry;

/**
 * Runs the tasks waiting for remote config once its fetch ends, fetched or not (on failure they
 * read the defaults).
 */
public final class ConfigSyncListener implements OnCompleteListener<Boolean> {
    @Override
    public final void onComplete(Task<Boolean> task) {
        // Runs on success and failure alike; isSuccessful() is only logged.
        AdLog.log("Remote config fetched = " + task.isSuccessful());
        // copied and cleared first, so a task that queues another does not run it twice
        ArrayList<Function0<Object>> tasks = new ArrayList<>(InitRegistry.tasks);
        InitRegistry.tasks.clear();
        for (Function0<Object> initTask : tasks) {
            // A task that throws stops the rest, which were already removed from the registry.
            initTask.invoke();
        }
    }
}
