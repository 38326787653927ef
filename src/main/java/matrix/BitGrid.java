package matrix;

// A grid of bits, the output of a barcode writer (zxing BitMatrix).
public class BitGrid {
}
