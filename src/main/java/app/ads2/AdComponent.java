package app.ads2;

// The objects built for one ad request.
public interface AdComponent<AdT> {
    Object getCallback();

    LoadState getLoadState();

    RequestConfiguration getRequestConfiguration();
}
