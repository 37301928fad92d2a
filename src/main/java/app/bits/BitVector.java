package app.bits;

import java.util.Arrays;

/**
 * A vector of bits.
 */
public final class BitVector implements Cloneable {

    /**
     * Bit i lives in bits[i >> 5] at position i & 31, low bit first; bit 37 is bits[1] & (1 << 5).
     */
    public int[] bits;
    // Number of bits in the bit vector
    public int size;

    /**
     * Constructs an empty vector.
     */
    public BitVector() {
        this.size = 0;
        this.bits = new int[1];
    }

    /**
     * Uses the given array as storage without copying it; size should not exceed bits.length * 32.
     */
    public BitVector(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    /**
     * appends a single bit, either a 1 or a 0.
     *
     * @param bit a bit
     */
    public final void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            bits[size >> 5] |= 1 << (size & 0x1F);
        }
        size++;
    }

    /**
     * Appends the least-significant bits, from value, in order from most-significant to
     * least-significant. For example, appending 6 bits from 0x000001E will append the bits
     * 0, 1, 1, 1, 1, 0 in that order.
     *
     * @param value {@code int} containing bits to append
     * @param numBits bits from value to append
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        } else {
            // Grows once for the whole run so the per-bit appendBit calls below never reallocate.
            ensureCapacity(size + numBits);
        }
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    /**
     * Ensure capacity for new bits
     *
     * @param size int
     */
    public final void ensureCapacity(int size) {
        if (size > bits.length << 5) {
            // Rounds up to whole 32-bit words: 33 bits need (33 + 31) / 32 = 2 ints.
            int[] newBits = new int[(size + 31) / 32];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            this.bits = newBits;
        }
    }

    @Override
    public final Object clone() {
        // Copies the word array so the clone and this vector never share storage.
        return new BitVector(bits.clone(), size);
    }

    /**
     * gets bit at index
     *
     * @param i int
     */
    public final boolean getBit(int i) {
        return (bits[i/32] & (1 << (i & 0x1f))) != 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }

        BitVector other = (BitVector)o;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public final int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    /**
     * @return String representation of vector as a coded set of Xs and periods
     */
    @Override
    public final String toString() {
        // A space precedes each group of 8 bits, so the 3 bits 1, 0, 1 print as " X.X".
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
