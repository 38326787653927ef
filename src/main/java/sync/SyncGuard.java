package sync;

/**
 * A section of work run under a guard (TabStateBinder's second role).
 */
public interface SyncGuard {

    interface Section {
        /**
         * Returns whatever the section computes, and the caller casts it.
         */
        Object execute();
    }
}
