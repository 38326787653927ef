/*
 * Reads unsigned bit fields from a byte array, tracking the position in bits.
 */
package shared;

// Bits read in order, most significant bit of each byte first.
public final class ParsableBits {
    public final byte[] data;
    public final int limit;
    public int bitPosition;

    public ParsableBits(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * Builds the value bit by bit, shifting left, so 4 bits read from 0xA5 at position 0 give
     * 0b1010 = 10.
     */
    public int readBits(int n) {
        int value = 0;
        for (int i = 0; i < n; i++, bitPosition++) {
            // Position 9 reads byte 9/8 = 1 and shifts by 7 - 1 = 6.
            int bit = (data[bitPosition / 8] >> (7 - bitPosition % 8)) & 1;
            value = (value << 1) | bit;
        }
        return value;
    }

    public void skipBits(int n) {
        bitPosition += n;
    }
}
