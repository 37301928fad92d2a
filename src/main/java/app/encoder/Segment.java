/*
 * Output pieces linked backward through prev; EMPTY, with null prev and zero bits, is the chain
 * start used by ParseNode.START.
 */
package app.encoder;

import app.bits.BitVector;

public abstract class Segment {

    public static final BitRun EMPTY = new BitRun(null, 0, 0);

    public final Segment prev;

    public Segment(Segment prev) {
        this.prev = prev;
    }

    public abstract void write(BitVector bits, byte[] data);
}
