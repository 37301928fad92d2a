/*
 * Stores a bit field; write appends the low bitCount bits of value to the BitVector.
 */
package app.encoder;

import app.bits.BitVector;

public final class BitRun extends Segment {

    public final short value;
    public final short bitCount;

    public BitRun(Segment prev, int value, int bitCount) {
        super(prev);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void write(BitVector bits, byte[] data) {
        bits.appendBits(value, bitCount);
    }

    @Override
    public final String toString() {
        // A sentinel 1 above the field keeps the leading zeros, e.g. value 3 with bitCount 5 gives
        // 100011, printed as <00011>.
        int val = value & ((1 << bitCount) - 1) | (1 << bitCount);
        return "<" + Integer.toBinaryString(val).substring(1) + ">";
    }
}
