package barcode;

public enum CodeFormat {
    QR_CODE
}
