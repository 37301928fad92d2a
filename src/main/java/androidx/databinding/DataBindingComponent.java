package androidx.databinding;

/**
 * The component that ViewDataBinding and DataBindingUtil take; the app declares no binding
 * adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
