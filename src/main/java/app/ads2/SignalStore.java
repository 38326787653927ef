package app.ads2;

/**
 * SetMember over three inputs and a type code; get returns itself.
 */
public final class SignalStore extends SetMember {
    public SignalStore(Object a, Object b, Object c, int type) {
        super(type, a, b, c);
    }
}
