package app.ads2;

import java.util.Set;

/**
 * For type 3, get builds a StageReporter from the set that provider a supplies and the
 * StageOptions that provider b supplies; any other type returns the instance itself.
 */
public final class SignalThrottler implements ValueProvider {
    public final Object a, b;
    public final int type;

    public SignalThrottler(Object a, Object b, int type) {
        this.a = a;
        this.b = b;
        this.type = type;
    }

    @Override
    public Object get() {
        // 3: the stage reporter; 4: a component.
        return type == 3 ? new StageReporter((Set) ((ValueProvider) a).get(), (StageOptions) ((ValueProvider) b).get()) : this;
    }
}
