package app.ads2;

/**
 * SetMember over a single input and a type code; returns itself.
 */
public final class SignalQueue extends SetMember {
    public SignalQueue(Object a, int type) {
        super(type, a);
    }
}
