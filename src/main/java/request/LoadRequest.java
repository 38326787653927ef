package request;

// A load request and the builder of its components.
public final class LoadRequest {
    public final Object builder;

    public LoadRequest(Object builder) {
        // Kept as given. Its type is left to the code that reads it.
        this.builder = builder;
    }
}
