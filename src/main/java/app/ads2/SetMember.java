package app.ads2;

// A signal component: kept in the module's component set, it is its own product.
public abstract class SetMember implements ValueProvider {
    public final Object[] inputs;
    // Which factory of the release build this instance stands for.
    public final int type;

    /**
     * Subclasses pass their inputs in constructor order, so inputs[0] is their first argument.
     */
    protected SetMember(int type, Object... inputs) {
        this.type = type;
        this.inputs = inputs;
    }

    /**
     * Provider and product are one object: every get returns this same instance.
     */
    @Override
    public Object get() {
        return this;
    }
}
