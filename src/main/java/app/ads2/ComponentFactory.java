/*
 * Turns a ComponentBuilder into an AdComponentBuilder, and is itself a ComponentFactorySource.
 */
package app.ads2;

public interface ComponentFactory extends ComponentFactorySource {
    AdComponentBuilder createBuilder(ComponentBuilder builder);
}
