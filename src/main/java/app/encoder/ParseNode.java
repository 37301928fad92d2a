/*
 * Immutable step of a bit-cost parse: it holds the tail of a Segment chain, the current mode, the
 * length of the open literal run (index) and the bits spent so far. Each with/to method returns a
 * new node with that step's segments and bits added.
 */
package app.encoder;

public final class ParseNode {

    public static final ParseNode START = new ParseNode(Segment.EMPTY, 0, 0, 0);

    public final Segment prev;
    public final int mode;
    public final int cost;
    public final int index;

    public ParseNode(Segment prev, int mode, int index, int cost) {
        this.prev = prev;
        this.mode = mode;
        this.index = index;
        this.cost = cost;
    }

    public final ParseNode withLiteral(int position) {
        Segment prev = this.prev;
        int mode = this.mode;
        int cost = this.cost;

        // From mode 2 or 4 the node first switches to mode 0; each packed table entry keeps the
        // bit count above bit 16 and the code in the low 16 bits.
        if (mode == 4 || mode == 2) {
            int packed = CodecTables.transitions[mode][0];
            int switchCost = (packed >> 16);
            prev = new BitRun(prev, packed & 0xffff, switchCost);
            cost += switchCost;
            mode = 0;
        }

        // bits added by this byte, including any run length header it starts
        int index = this.index;
        int gammaCost;
        // Matches ByteRun.write: 10 header bits before the 1st and 32nd byte, plus 8 data bits; at
        // the 63rd byte the two 10-bit headers become one 21-bit header, so it adds 1 + 8 = 9.
        if (index == 0 || index == 31) {
            gammaCost = 18;
        } else if (index == 62) {
            gammaCost = 9;
        } else {
            gammaCost = 8;
        }

        index++;
        ParseNode node = new ParseNode(prev, mode, index, cost + gammaCost);
        // the run has reached its maximum length and is closed
        if (index == 2078) {
            // toRun subtracts index 2078 from position + 1, so the run starts at position - 2077.
            node = node.toRun(position + 1);
        }
        return node;
    }

    public final ParseNode toRun(int position) {
        int index = this.index;
        if (index == 0) {
            return this;
        }
        Segment prev = new ByteRun(this.prev, position - index, index);
        return new ParseNode(prev, mode, 0, cost);
    }

    public final boolean isCheaperThan(ParseNode other) {
        int cost = CodecTables.transitions[mode][other.mode];
        cost = this.cost + (cost >> 16);

        int otherIndex = other.index;
        if (otherIndex > 0) {
            // When other has an open run and this one has none or a longer one, 10 bits, the
            // header cost withLiteral charges, are added; equal costs count as cheaper.
            if (index == 0 || index > otherIndex) {
                cost += 10;
            }
        }

        return cost <= other.cost;
    }

    public final ParseNode withHeader(int mode, int headerValue) {
        int cost = this.cost;
        Segment prev = this.prev;

        // Any open literal run must be closed with toRun first, since the new node starts at index
        // 0 and those bytes would get no ByteRun.
        if (mode != this.mode) {
            int packed = CodecTables.transitions[this.mode][mode];
            int bitCount = packed >> 16;
            prev = new BitRun(prev, packed & 0xffff, bitCount);
            cost += bitCount;
        }

        int headerCost;
        if (mode == 2) {
            headerCost = 4;
        } else {
            headerCost = 5;
        }

        prev = new BitRun(prev, headerValue, headerCost);
        return new ParseNode(prev, mode, 0, cost + headerCost);
    }

    public final ParseNode withOffset(int offset, int mode) {
        int headerCost = (this.mode == 2) ? 4 : 5;
        int prefix = CodecTables.literalCodes[this.mode][offset];

        Segment prev = new BitRun(this.prev, prefix, headerCost);
        prev = new BitRun(prev, mode, 5);

        return new ParseNode(prev, this.mode, 0, cost + headerCost + 5);
    }

    @Override
    public final String toString() {
        String name = CodecTables.modeNames[mode];
        return String.format("%s bits=%d bytes=%d", name, cost, index);
    }
}
