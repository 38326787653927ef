package app.ads2;

public final class SignalCollector {
    public final Object a, b, c, d, e;
    public final int type;

    public SignalCollector(Object a, Object b, Object c, Object d, Object e, int type) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.type = type;
    }
}
