package app.ads2;

/**
 * For type 1, get builds a PingListener from the values of providers a and b on every call; any
 * other type returns the instance itself.
 */
public final class SignalLoader implements ValueProvider {
    public final Object a, b;
    public final int type;

    public SignalLoader(Object a, Object b, int type) {
        this.a = a;
        this.b = b;
        this.type = type;
    }

    @Override
    public Object get() {
        // 1: the ping listener; 2: a component.
        return type == 1 ? new PingListener((PingSender) ((ValueProvider) a).get(), ((ValueProvider) b).get()) : this;
    }
}
