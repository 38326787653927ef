// Stands in for the Facebook SDK's InstrumentData (a crash report it would upload): saving keeps it here.
package instrument;

import java.util.ArrayList;

public final class CrashRecord {
    public static final ArrayList<CrashRecord> saved = new ArrayList<>();

    public final Throwable throwable;
    public final Type type;

    public CrashRecord(Throwable throwable, Type type) {
        this.throwable = throwable;
        this.type = type;
    }

    public void save() {
        saved.add(this);
    }

    public enum Type {
        CrashShield
    }
}
