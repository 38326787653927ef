package app.ads2;

// What is known of a request's load so far.
public class LoadState {
    /**
     * Starts null.
     */
    public Object result;
}
