package matrix;

// A grid of bits (an encoded barcode).
public final class BitGrid {
}
