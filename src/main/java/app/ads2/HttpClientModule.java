package app.ads2;

public final class HttpClientModule {
    public final Object a, b, c, d, e;

    public HttpClientModule(Object a, Object b, Object c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
