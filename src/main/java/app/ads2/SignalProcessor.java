package app.ads2;

/**
 * SetMember over five inputs, with the type code always 0.
 */
public final class SignalProcessor extends SetMember {
    public SignalProcessor(Object a, Object b, Object c, Object d, Object e) {
        super(0, a, b, c, d, e);
    }
}
