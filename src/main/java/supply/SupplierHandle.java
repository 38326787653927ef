package supply;

public final class SupplierHandle {
}
