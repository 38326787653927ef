/*
 * Holds one OmidState, created at class load and shared through a static field.
 */
package sdk;

import ads.OmidState;

public final class OmidSdk {
    public static final OmidState state = new OmidState();
}
