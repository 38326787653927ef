/*
 * Holds the ad config provider; calling get on it is left to callers.
 */
package app.ads2;

public final class AdConfigModule {
    public final ValueProvider<AdConfig> adConfig;

    public AdConfigModule(ValueProvider<AdConfig> adConfig) {
        this.adConfig = adConfig;
    }
}
