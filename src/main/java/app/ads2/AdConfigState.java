/*
 * Pairs an app context source with an ad config module; neither is checked for null.
 */
package app.ads2;

public final class AdConfigState {
    public final AppContextSource source;
    public final AdConfigModule adConfig;

    public AdConfigState(AppContextSource source, AdConfigModule adConfig) {
        this.source = source;
        this.adConfig = adConfig;
    }
}
