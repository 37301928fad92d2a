/*
 * Binds the two-text card: the constructor maps four ids into slots 1 to 4, passes textView30 and
 * textView31 to TwoTextBinding as title and subtitle, and ties itself to the root view. No
 * expressions are bound, so the rebind cycle only moves the 0x1 flag from invalidateAll to
 * executeBindings. hasPendingBindings is true in between.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsabex.lastminuteflights.R;

@SuppressWarnings("unchecked")
public final class TwoTextBindingImpl extends TwoTextBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView, 1);
        sViewsWithIds.put(R.id.textView30, 2);
        sViewsWithIds.put(R.id.textView31, 3);
        sViewsWithIds.put(R.id.textView14, 4);
    }

    public TwoTextBindingImpl(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        // The root at slot 0 plus four mapped ids gives five slots.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }
    private TwoTextBindingImpl(android.view.View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        com.google.android.material.card.MaterialCardView mc1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        androidx.appcompat.widget.AppCompatTextView tv14 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
      
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change returns false and requests no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under the lock shared with invalidateAll and
        // hasPendingBindings, so a concurrent invalidate is never half seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start is overwritten with 0x1 by invalidateAll during construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
