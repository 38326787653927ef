package monitoring;

// Samples monitoring events from the shared buffer into the shared store.
public final class Sampler {
    public static final Integer DEFAULT_VALUE = 1;
    // Shared instance, created by the SampleRateConfig static block.
    public static Sampler instance;
    public final EventBuffer buffer;
    public final BarcodeEncoder store;

    /**
     * Both parts are stored as given; null is not checked.
     */
    public Sampler(EventBuffer buffer, BarcodeEncoder store) {
        this.buffer = buffer;
        this.store = store;
    }
}
