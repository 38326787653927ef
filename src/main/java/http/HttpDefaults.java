/*
 * Shares one ValueProvider, built by ConstantProvider.of around a single StageHandler made at
 * class load.
 */
package http;

import app.ads2.ConstantProvider;
import app.ads2.StageHandler;
import app.ads2.ValueProvider;

public final class HttpDefaults {
    public static final ValueProvider<StageHandler> stageFactory = ConstantProvider.of(new StageHandler());
}
