package supply;

public final class Suppliers {
    public static final SupplierHandle DEFAULT = new SupplierHandle();
}
