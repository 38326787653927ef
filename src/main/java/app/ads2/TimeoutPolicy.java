package app.ads2;

public final class TimeoutPolicy implements ValueProvider {
    public final Object a;
    public final int type;

    public TimeoutPolicy(Object a, int type) {
        this.a = a;
        this.type = type;
    }

    /**
     * Any type but 2 returns this; type 2 takes a fresh snapshot on every get.
     */
    @Override
    public Object get() {
        // 2: a snapshot of the config store; 3: a component.
        return type == 2 ? new ConfigSnapshot((ConfigStore) ((ValueProvider) a).get()) : this;
    }
}
