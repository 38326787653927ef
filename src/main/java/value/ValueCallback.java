package value;

// A callback that supplies a property's value for the key paths it is attached to.
public class ValueCallback {
}
