package app.ads2;

/**
 * Holds one shared default TaskConfig, created when the class loads.
 */
public class SignalTaskFactory {
    public static final TaskConfig defaultConfig = new TaskConfig();
}
