package providers;

// Provides an instance (a factory's get).
public interface InstanceProvider {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object get();
}
