// Stands in for the Facebook SDK's Validate.sdkInitialized.
package validation;

import sdk.SdkState;

public final class Validator {
    public static void ensureInitialized() {
        if (!SdkState.isInitialized()) {
            throw new IllegalStateException("The SDK has not been initialized.");
        }
    }
}
