/*
 * Pairs an InfoSource with a list of preload ids; the list is kept as given, not copied.
 */
package app.ads2;

import java.util.List;

public final class PreloadInfo {
    public final InfoSource source;
    public final List<String> preloadIds;

    public PreloadInfo(InfoSource source, List<String> preloadIds) {
        this.source = source;
        this.preloadIds = preloadIds;
    }
}
