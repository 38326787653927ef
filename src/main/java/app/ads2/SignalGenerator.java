package app.ads2;

/**
 * Holds a SignalContext provider and a ProviderMap of stages, both set once at construction.
 */
public final class SignalGenerator {
    public final ValueProvider<SignalContext> context;
    public final ProviderMap stages;

    public SignalGenerator(ValueProvider<SignalContext> context, ProviderMap stages) {
        this.context = context;
        this.stages = stages;
    }
}
