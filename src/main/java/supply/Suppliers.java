package supply;

public final class Suppliers {
    // The default supplier handle.
    public static final SupplierHandle DEFAULT = new SupplierHandle();
}
