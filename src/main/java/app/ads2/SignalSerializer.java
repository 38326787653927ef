package app.ads2;

/**
 * SetMember over a single input and a type code; returns itself.
 */
public final class SignalSerializer extends SetMember {
    public SignalSerializer(Object a, int type) {
        super(type, a);
    }
}
