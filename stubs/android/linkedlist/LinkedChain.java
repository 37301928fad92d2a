package linkedlist;

/**
 * Stand-in for androidx.arch.core.internal.SafeIterableMap (its mStart is package-private): the
 * chain's first node.
 */
public class LinkedChain {
    public LinkNode first;
}
