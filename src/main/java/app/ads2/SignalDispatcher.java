package app.ads2;

/**
 * SetMember over seven inputs, with the type code always 0.
 */
public final class SignalDispatcher extends SetMember {
    public SignalDispatcher(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        super(0, a, b, c, d, e, f, g);
    }
}
