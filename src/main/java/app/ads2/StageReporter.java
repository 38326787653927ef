package app.ads2;

import java.util.Set;

/**
 * Pairs a raw set of listeners with the StageOptions used to report stages.
 */
public final class StageReporter {
    public final Set listeners;
    public final StageOptions options;

    public StageReporter(Set listeners, StageOptions options) {
        this.listeners = listeners;
        this.options = options;
    }
}
