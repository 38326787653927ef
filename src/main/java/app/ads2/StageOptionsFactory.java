package app.ads2;

public final class StageOptionsFactory implements ValueProvider {
    public final Object a;
    public final int type;

    public StageOptionsFactory(Object a, int type) {
        this.a = a;
        this.type = type;
    }

    @Override
    public Object get() {
        return new StageOptions((String) ((ValueProvider) a).get());
    }
}
