package app.ads2;

import com.google.android.gms.common.util.Clock;

public final class MetricsFactory implements ValueProvider {
    public final Object a, b, c;
    public final int type;

    public MetricsFactory(Object a, Object b, Object c, int type) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.type = type;
    }

    @Override
    public Object get() {
        return new Metrics((Clock) ((ValueProvider) a).get(), (AdConfigModule) b, (FpModule) c);
    }
}
