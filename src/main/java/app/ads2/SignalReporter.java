package app.ads2;

/**
 * For type 2, get builds a new EventQueue from the recorder that provider a supplies and the
 * config module b; any other type returns the instance itself.
 */
public final class SignalReporter implements ValueProvider {
    public final Object a, b;
    public final int type;

    public SignalReporter(Object a, Object b, int type) {
        this.a = a;
        this.b = b;
        this.type = type;
    }

    @Override
    public Object get() {
        // 2: the event queue; 4: a component.
        return type == 2 ? new EventQueue((EventRecorder) ((ValueProvider) a).get(), (AdConfigModule) b) : this;
    }
}
