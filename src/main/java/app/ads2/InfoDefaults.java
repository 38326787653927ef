/*
 * One shared InfoSource instance, created when the class loads.
 */
package app.ads2;

public final class InfoDefaults {
    public static final InfoSource source = new InfoSource();
}
