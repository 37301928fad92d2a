/*
 * Iterates nodes from cursor up to and including limit. The direction is read by casting this to
 * ForwardLinkIterator. next() hands out the cursor and then advances it with successor(). Once the
 * limit node has been returned, the cursor becomes null and hasNext() turns false. onRemoved keeps
 * both ends pointing at nodes that are still reachable when one is unlinked.
 */
package linkedlist;

import java.util.Iterator;

public abstract class LinkIterator extends LinkCursorBase implements Iterator {
    public LinkNode limit;
    public LinkNode cursor;

    public LinkIterator(LinkNode cursor, LinkNode limit) {
        this.limit = limit;
        this.cursor = cursor;
    }

    @Override
    public final void onRemoved(LinkNode removed) {
        // When only one node remains and it is removed, both ends are cleared and iteration ends.
        // The checks below then no longer match, because neither field equals the removed node.
        if (this.limit == removed && removed == this.cursor) {
            this.limit = this.cursor = null;
        }

        // Walking next over A, B, C with limit C: if C is removed, the limit becomes B, so B is
        // the last node returned.
        if (this.limit == removed) {
            LinkNode replacement = this.limit;
            // the limit steps back against the walking direction
            switch(((ForwardLinkIterator)this).direction) {
                case 0:
                    replacement = replacement.previous;
                    break;
                default:
                    replacement = replacement.next;
            }

            this.limit = replacement;
        }

        // A removed cursor is advanced past with successor(), which reads the removed node's own
        // links and checks the limit already adjusted above.
        if (this.cursor == removed) {
            this.cursor = this.successor();
        }

    }

    public final LinkNode successor() {
        // Returns null once the cursor has reached the limit, or when the limit is null, so
        // hasNext() fails after the limit node.
        if (this.cursor != this.limit && this.limit != null) {
            LinkNode following;
            // direction 0 walks along next, any other value along previous
            switch(((ForwardLinkIterator)this).direction) {
                case 0:
                    following = this.cursor.next;
                    break;
                default:
                    following = this.cursor.previous;
            }

            return following;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor != null;
    }

    @Override
    public final Object next() {
        LinkNode current = this.cursor;
        this.cursor = this.successor();
        return current;
    }
}
