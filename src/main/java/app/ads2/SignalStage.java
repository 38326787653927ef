package app.ads2;

// The stages of an ad request that have their own handler.
public enum SignalStage {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS, SIGNALS, RENDERER
}
