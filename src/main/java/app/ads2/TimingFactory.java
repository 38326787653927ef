package app.ads2;

import com.google.android.gms.common.util.Clock;

public final class TimingFactory implements ValueProvider {
    public final Object a, b;
    public final int type;

    public TimingFactory(Object a, Object b, int type) {
        this.a = a;
        this.b = b;
        this.type = type;
    }

    @Override
    public Object get() {
        return new Timing((Clock) ((ValueProvider) a).get(), (Metrics) ((ValueProvider) b).get());
    }
}
