package barcode;

// Hint keys of an encode call (zxing EncodeHintType).
public enum EncodeOption {
    /**
     * The declaration order fixes each constant's ordinal; reordering changes ordinal().
     */
    CHARACTER_SET, ERROR_CORRECTION, AZTEC_LAYERS
}
