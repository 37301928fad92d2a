/*
 * Binds the offer result card to ResultCardBinding. The constructor maps eleven ids into slots 1
 * to 11, passes eight of those views to the parent, then ties itself to the root. Nothing is bound
 * to a variable, so invalidateAll only sets 0x1 and requests a rebind, and executeBindings clears
 * it. hasPendingBindings reports the gap between them.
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
public final class OfferItemBindingImpl extends ResultCardBinding  {

    /**
     * These slot numbers fix the indices the constructor reads. With the root at 0, twelve slots
     * are requested.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView12, 1);
        sViewsWithIds.put(R.id.imageView13, 2);
        sViewsWithIds.put(R.id.imageView22, 3);
        sViewsWithIds.put(R.id.textView35, 4);
        sViewsWithIds.put(R.id.materialCardView, 5);
        sViewsWithIds.put(R.id.textView30, 6);
        sViewsWithIds.put(R.id.textView31, 7);
        sViewsWithIds.put(R.id.textView14, 8);
        sViewsWithIds.put(R.id.imageView21, 9);
        sViewsWithIds.put(R.id.textView36, 10);
        sViewsWithIds.put(R.id.textView37, 11);
    }

    public OfferItemBindingImpl(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                null, sViewsWithIds));
    }
    private OfferItemBindingImpl(android.view.View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Parent order is: imageView21 and imageView22 as LottieAnimationView, then
        // materialCardView, then textView14 as AppCompatTextView, then textView30, textView31,
        // textView36 and textView37. A layout view of another class makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                );
        androidx.appcompat.widget.AppCompatImageView iv1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        androidx.appcompat.widget.AppCompatImageView iv2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        android.widget.TextView tv4 = (android.widget.TextView) bindings[4];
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
        // No observable fields are registered, so no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces this with 0x1 before the first
     * bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
