/*
 * LinkIterator subclass that fixes the walking direction: 0 follows next links, and any other
 * value follows previous links.
 */
package linkedlist;

public final class ForwardLinkIterator extends LinkIterator {
    public final int direction;

    public ForwardLinkIterator(LinkNode cursor, LinkNode limit, int direction) {
        super(cursor, limit);
        this.direction = direction;
    }
}
