/*
 * Holds one FetchSource shared process-wide, created at class load.
 */
package fetch;

import app.ads2.FetchSource;

public final class FetchDefaults {
    public static final FetchSource source = new FetchSource();
}
