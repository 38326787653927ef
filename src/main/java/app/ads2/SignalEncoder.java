package app.ads2;

/**
 * SetMember over four inputs and a type code; get returns itself.
 */
public final class SignalEncoder extends SetMember {
    public SignalEncoder(Object a, Object b, Object c, Object d, int type) {
        super(type, a, b, c, d);
    }
}
