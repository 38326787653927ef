/*
 * Holds one SignalRequestModule reference, set at construction.
 */
package app.ads2;

public final class ClockStore {
    public final SignalRequestModule module;

    public ClockStore(SignalRequestModule module) {
        this.module = module;
    }
}
