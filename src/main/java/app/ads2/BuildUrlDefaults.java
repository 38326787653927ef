/*
 * Shared constant defaults: one StageHandler provider and one GateSource, both built when the
 * class loads.
 */
package app.ads2;

public final class BuildUrlDefaults {
    public static final ValueProvider<StageHandler> stageFactory = ConstantProvider.of(new StageHandler());
    public static final GateSource gateSource = new GateSource();
}
