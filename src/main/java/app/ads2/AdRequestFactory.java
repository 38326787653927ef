/*
 * Holds one SignalRequestModule reference, set at construction.
 */
package app.ads2;

public final class AdRequestFactory {
    public final SignalRequestModule module;

    public AdRequestFactory(SignalRequestModule module) {
        this.module = module;
    }
}
