package app.ads2;

/**
 * SetMember over two inputs and a type code; get returns itself.
 */
public final class SignalFilter extends SetMember {
    public SignalFilter(Object a, Object b, int type) {
        super(type, a, b);
    }
}
