/*
 * Pairs a PingSender with an untyped SDK state object, both fixed at construction.
 */
package app.ads2;

public final class PingListener {
    public final PingSender sender;
    public final Object sdkState;

    public PingListener(PingSender sender, Object sdkState) {
        this.sender = sender;
        this.sdkState = sdkState;
    }
}
