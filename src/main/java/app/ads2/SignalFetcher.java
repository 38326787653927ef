package app.ads2;

public final class SignalFetcher implements ValueProvider {
    public final Object a, b, c;
    public final int type;

    public SignalFetcher(Object a, Object b, Object c, int type) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.type = type;
    }

    /**
     * Every type except 2 returns this, type 1 included.
     */
    @Override
    public Object get() {
        // 2: the stored signal, which nothing here produces; 3, 4: a component.
        return type == 2 ? FutureUtils.immediate(null) : this;
    }
}
