package app.ads2;

/**
 * SetMember over three inputs and a type code; get returns itself.
 */
public final class TimerFactory extends SetMember {
    public TimerFactory(Object a, Object b, Object c, int type) {
        super(type, a, b, c);
    }
}
