package app.ads2;

/**
 * SetMember over two inputs and a type code; get returns itself.
 */
public final class SignalMonitor extends SetMember {
    public SignalMonitor(Object a, Object b, int type) {
        super(type, a, b);
    }
}
