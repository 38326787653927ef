// Stands in for the Facebook SDK's InstrumentUtility crash analysis: keeps what it was given.
package instrument;

import java.util.ArrayList;

public final class CrashAnalyzer {
    public static final ArrayList<Throwable> analyzed = new ArrayList<>();

    public static void analyze(Throwable throwable) {
        analyzed.add(throwable);
    }
}
