/*
 * A single static provider, built by ConstantProvider.of around one StageHandler created at class
 * load.
 */
package preprocess;

import app.ads2.ConstantProvider;
import app.ads2.StageHandler;
import app.ads2.ValueProvider;

public final class PreprocessDefaults {
    public static final ValueProvider<StageHandler> stageFactory = ConstantProvider.of(new StageHandler());
}
