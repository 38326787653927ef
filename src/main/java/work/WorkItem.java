package work;

/**
 * A unit of work that computes a value (TabStateBinder's second role).
 */
public interface WorkItem {
    /**
     * Returns Object, so callers cast to the type they need.
     */
    Object compute();
}
