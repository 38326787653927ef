/*
 * Keeps a reference to a ConfigStore without copying anything from it.
 */
package app.ads2;

public final class ConfigSnapshot {
    public final ConfigStore store;

    public ConfigSnapshot(ConfigStore store) {
        this.store = store;
    }
}
