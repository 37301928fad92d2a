package linkedlist;

/**
 * Stand-in for androidx.arch.core.internal.SafeIterableMap.SupportRemove (its method is
 * package-private): told when a node leaves the chain.
 */
public abstract class LinkCursorBase {
    public abstract void onRemoved(LinkNode removed);
}
