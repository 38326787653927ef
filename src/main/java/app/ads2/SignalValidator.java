package app.ads2;

/**
 * SetMember over a single input and a type code; returns itself.
 */
public final class SignalValidator extends SetMember {
    public SignalValidator(Object a, int type) {
        super(type, a);
    }
}
