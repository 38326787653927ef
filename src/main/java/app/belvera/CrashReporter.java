/*
 * When enabled is true, report remembers the object for isReported and, once SdkState says it is
 * initialized, passes the throwable to CrashAnalyzer and saves a CrashShield crash record.
 */
package app.belvera;

import instrument.CrashAnalyzer;
import instrument.CrashRecord;
import sdk.SdkState;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashReporter {

    /**
     * Weak keys let reported objects be garbage collected, so membership lasts only while
     * something else still holds them.
     */
    public static final Set<Object> reportedObjects = Collections.newSetFromMap(new WeakHashMap<>());

    public static void report(Throwable throwable, Object obj) {

        if (!enabled) {
            return;
        }

        reportedObjects.add(obj);

        if (SdkState.isInitialized()) {
            CrashAnalyzer.analyze(throwable);
            new CrashRecord(throwable, CrashRecord.Type.CrashShield).save();
        }

    }

    public static boolean isReported(Object obj) {
        return reportedObjects.contains(obj);
    }

    public static boolean enabled = false;

}
