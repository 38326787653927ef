package supply;

// Supplies the current value of a setting.
public interface ValueSupplier<T> {
    /**
     * Returns the value that is current at the time of the call.
     */
    T getValue();
}
