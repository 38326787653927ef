package barcode;

import java.util.Map;

import matrix.BitGrid;

// Encodes contents as a barcode of the given format.
public interface CodeWriter {
    /**
     * The hints map is untyped; which keys it honours is up to the writer.
     */
    BitGrid encode(String contents, CodeFormat format, Map hints);
}
