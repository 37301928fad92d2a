package linkedlist;

/**
 * Stand-in for androidx.arch.core.internal.SafeIterableMap.Entry (package-private there): a node
 * of the chain with its neighbours.
 */
public class LinkNode {
    public LinkNode next;
    public LinkNode previous;
}
