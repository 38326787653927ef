package app.ads2;

public final class ContextFactory implements ValueProvider {
    public final Object a, b;
    public final int type;

    public ContextFactory(Object a, Object b, int type) {
        this.a = a;
        this.b = b;
        this.type = type;
    }

    @Override
    public Object get() {
        return ((AppModule) a).context;
    }
}
