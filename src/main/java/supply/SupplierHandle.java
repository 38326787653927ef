package supply;

// Names the supplier a value is read through.
public final class SupplierHandle {
}
