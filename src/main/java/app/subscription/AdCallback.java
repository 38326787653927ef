package app.subscription;

public interface AdCallback {

    /**
     * Only onAdDismissed must be implemented; the other events default to doing nothing.
     */
    public void onAdDismissed();
    public default void onAdLoaded() {}
    public default void onAdFailed() {}
    // the ad is on screen
    public default void onShown() {}

}
