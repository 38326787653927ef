/*
 * A fluent builder: withModule takes an ad unit module, and build returns an untyped component.
 */
package app.ads2;

public interface AdComponentBuilder {
    AdComponentBuilder withModule(AdUnitModule module);

    Object build();
}
