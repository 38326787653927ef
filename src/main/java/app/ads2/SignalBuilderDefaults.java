package app.ads2;

/**
 * Keeps one shared SignalBuilderSource, created when the class loads.
 */
public final class SignalBuilderDefaults {
    public static final SignalBuilderSource source = new SignalBuilderSource();
}
