package app.ads2;

public final class SignalBuilder {
    public final Object a, b, c, d, e, f;
    public final int type;

    public SignalBuilder(Object a, Object b, Object c, Object d, Object e, Object f, int type) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.type = type;
    }
}
