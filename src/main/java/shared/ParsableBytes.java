package shared;

// Bytes read in order from a position up to a limit.
public final class ParsableBytes {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        // Masking with 0xFF keeps the result in 0..255, so byte -1 reads as 255.
        return data[position++] & 0xFF;
    }

    public void skipBytes(int n) {
        position += n;
    }

    // Copies the next length bytes into the bit buffer and reads it from its start.
    public void readInto(ParsableBits bits, int length) {
        // bits.data must have room for length bytes, starting at index 0.
        System.arraycopy(data, position, bits.data, 0, length);
        position += length;
        bits.bitPosition = 0;
    }
}
