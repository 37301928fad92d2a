/*
 * Writes length bytes of data, starting at offset, as 8-bit literals behind run-length headers.
 */
package app.encoder;

import app.bits.BitVector;

public final class ByteRun extends Segment {

    public final short offset;
    public final short length;

    public ByteRun(Segment prev, int offset, int length) {
        super(prev);
        this.offset = (short) offset;
        this.length = (short) length;
    }

    @Override
    public final void write(BitVector bits, byte[] data) {
        for (int i = 0; i < length; i++) {
            // Length 40 writes 11111 and 31, then 31 bytes, then 11111 and 9, then the last 9
            // bytes.
            if (i == 0 || (i == 31 && length <= 62)) {
                bits.appendBits(0b11111, 5);
                // Above 62 a single header with a 16-bit field of length-31 covers the whole run,
                // e.g. length 100 writes 69.
                if (length > 62) {
                    bits.appendBits(length - 31, 16);
                } else if (i == 0) {
                    bits.appendBits(Math.min(length, 31), 5);
                } else {
                    bits.appendBits(length - 31, 5);
                }
            }
            bits.appendBits(data[offset + i], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + offset + "::" + (offset + length - 1) + ">";
    }
}
