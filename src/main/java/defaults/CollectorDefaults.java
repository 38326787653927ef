/*
 * Holds one CollectorSource shared process-wide, created at class load.
 */
package defaults;

import app.ads2.CollectorSource;

public final class CollectorDefaults {
    public static final CollectorSource source = new CollectorSource();
}
