/*
 * Holds process-wide shared objects for the signal components: one background executor and one
 * stage-handler provider, both built when the class first loads.
 */
package concurrent;

import app.ads2.BackgroundExecutor;
import app.ads2.ConstantProvider;
import app.ads2.StageHandler;
import app.ads2.ValueProvider;

public final class SignalExecutors {
    // The one background executor the signal components share.
    public static final BackgroundExecutor background = new BackgroundExecutor();
    public static final ValueProvider<StageHandler> signalsStageFactory = ConstantProvider.of(new StageHandler());
}
