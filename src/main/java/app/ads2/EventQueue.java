/*
 * Pairs an EventRecorder with an ad config module, both fixed at construction.
 */
package app.ads2;

public final class EventQueue {
    public final EventRecorder recorder;
    public final AdConfigModule adConfig;

    public EventQueue(EventRecorder recorder, AdConfigModule adConfig) {
        this.recorder = recorder;
        this.adConfig = adConfig;
    }
}
