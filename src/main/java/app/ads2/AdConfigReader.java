/*
 * Holds an ad config provider for later reads and never calls it itself.
 */
package app.ads2;

public final class AdConfigReader {
    public final ValueProvider<AdConfig> adConfig;

    public AdConfigReader(ValueProvider<AdConfig> adConfig) {
        this.adConfig = adConfig;
    }
}
