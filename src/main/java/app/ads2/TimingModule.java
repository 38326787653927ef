package app.ads2;

/**
 * Keeps Timing behind a provider, so it is read only when needed.
 */
public final class TimingModule {
    public final ValueProvider<Timing> timing;

    public TimingModule(ValueProvider<Timing> timing) {
        this.timing = timing;
    }
}
