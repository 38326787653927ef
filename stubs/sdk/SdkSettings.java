// Stands in for the Facebook SDK's FacebookSdk settings (enabled options, application id).
package sdk;

import java.util.HashSet;

public final class SdkSettings {
    public static final HashSet<SdkOption> enabledOptions = new HashSet<>();
    public static String applicationId;
}
