/*
 * Walks a LinkedChain from its first node along next links and returns each node. atStart means no
 * node has been returned yet, so the following next() begins at root.first. onRemoved lets the
 * chain report an unlinked node, so the iterator resumes after it instead of holding a stale
 * position.
 */
package linkedlist;

import java.util.Iterator;

public final class ForwardIterator extends LinkCursorBase implements Iterator {
    public final LinkedChain root;
    public LinkNode current;
    public boolean atStart = true;

    public ForwardIterator(LinkedChain root) {
        this.root = root;
    }

    @Override
    public final void onRemoved(LinkNode removed) {
        // If the node just returned is removed, step back to its previous node. If that is null
        // (the first node was removed), atStart is set again, so the following next() re-reads
        // root.first.
        if (removed == this.current) {
            this.current = this.current.previous;
            this.atStart = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.atStart ? this.root.first != null : this.current != null && this.current.next != null;
    }

    @Override
    public final Object next() {
        if (this.atStart) {
            this.atStart = false;
            this.current = this.root.first;
        } else {
            // Past the end, next() keeps returning null rather than throwing, and hasNext() stays
            // false.
            this.current = this.current != null ? this.current.next : null;
        }

        return this.current;
    }
}
