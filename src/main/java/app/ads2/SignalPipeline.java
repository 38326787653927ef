package app.ads2;

/**
 * SetMember over two inputs and a type code; get returns itself.
 */
public final class SignalPipeline extends SetMember {
    public SignalPipeline(Object a, Object b, int type) {
        super(type, a, b);
    }
}
