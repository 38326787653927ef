// Stands in for the Facebook SDK's LoggingBehavior options.
package sdk;

public enum SdkOption {
}
