package shared;

// Told when a page has loaded.
public interface LoadListener {
    /**
     * loaded is false when the page did not load.
     */
    void onLoaded(boolean loaded);
}
