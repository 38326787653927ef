package app.ads2;

public final class TokenProvider {
    public final Object a, b, c;
    public final int type;

    public TokenProvider(Object a, Object b, Object c, int type) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.type = type;
    }
}
