package barcode;

// Barcode formats.
public enum CodeFormat {
    /**
     * QR_CODE is the only format listed, so a writer can be asked for no other.
     */
    QR_CODE
}
