package app.ads2;

public final class SignalTimer extends SetMember {
    /**
     * SetMember over a single input and a type code; returns itself.
     */
    public SignalTimer(Object a, int type) {
        super(type, a);
    }
}
