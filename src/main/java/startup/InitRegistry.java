package startup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Tasks waiting for the remote-config fetch; ConfigSyncListener runs them.
 */
public final class InitRegistry {
    /**
     * Keeps tasks in insertion order and lives for the whole process.
     */
    public static final ArrayList<Function0<Object>> tasks = new ArrayList<>();
}
