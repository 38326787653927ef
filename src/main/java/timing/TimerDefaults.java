/*
 * Holds one TimerSource, created at class load and shared through a static field.
 */
package timing;

import app.ads2.TimerSource;

public final class TimerDefaults {
    public static final TimerSource source = new TimerSource();
}
