package app.ads2;

/**
 * SetMember over two inputs and a type code; get returns itself.
 */
public final class SignalRouter extends SetMember {
    public SignalRouter(Object a, Object b, int type) {
        super(type, a, b);
    }
}
