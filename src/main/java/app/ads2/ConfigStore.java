/*
 * An empty config store type, supplied through AppComponent's configStoreProvider.
 */
package app.ads2;

public class ConfigStore {
}
