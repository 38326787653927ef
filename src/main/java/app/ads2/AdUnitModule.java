/*
 * Carries one ad unit id; AdComponentBuilder.withModule takes it.
 */
package app.ads2;

public final class AdUnitModule {
    public final String adUnitId;

    public AdUnitModule(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
