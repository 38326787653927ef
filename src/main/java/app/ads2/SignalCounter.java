package app.ads2;

/**
 * Serves three cases by type code: 4 gives an already finished null result, 6 builds an
 * AdConfigState from inputs a and b, and any other code returns the instance itself.
 */
public final class SignalCounter implements ValueProvider {
    public final Object a, b;
    public final int type;

    public SignalCounter(Object a, Object b, int type) {
        this.a = a;
        this.b = b;
        this.type = type;
    }

    @Override
    public Object get() {
        if (type == 4) {
            // Encoded signals: nothing here produces them.
            return FutureUtils.immediate(null);
        }
        return type == 6 ? new AdConfigState((AppContextSource) a, (AdConfigModule) b) : this;
    }
}
