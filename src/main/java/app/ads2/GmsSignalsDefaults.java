/*
 * One shared constant provider of a StageHandler, created when the class loads.
 */
package app.ads2;

public final class GmsSignalsDefaults {
    public static final ValueProvider<StageHandler> stageFactory = ConstantProvider.of(new StageHandler());
}
