package app.ads2;

/**
 * SetMember over a single input and a type code; returns itself.
 */
public final class SignalHelper extends SetMember {
    public SignalHelper(Object a, int type) {
        super(type, a);
    }
}
