/*
 * Concrete binding for the offer card: it finds the card's views through the id-to-slot table,
 * hands five of them to CardOfferBinding and ties itself to the root view. Nothing in the layout
 * is bound to a variable, so its rebind cycle only moves dirty flags. invalidateAll sets a bit and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether that has
 * happened yet.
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
public final class CardOfferBindingImpl extends CardOfferBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the mapped slots
     * run 1 to 7 and mapBindings is asked for 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_offer, 1);
        sViewsWithIds.put(R.id.bottom_cons, 2);
        sViewsWithIds.put(R.id.imageView9, 3);
        sViewsWithIds.put(R.id.textView30, 4);
        sViewsWithIds.put(R.id.textView31, 5);
        sViewsWithIds.put(R.id.textView14, 6);
        sViewsWithIds.put(R.id.continue_search, 7);
    }

    public CardOfferBindingImpl(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }
    private CardOfferBindingImpl(android.view.View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go to the parent by position: 7 (continue_search) becomes titleText, 3 becomes
        // icon, 6 (textView14) becomes priceText, 4 becomes subtitleText and 5 becomes footerText.
        super(bindingComponent, root, (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                );
        androidx.constraintlayout.widget.ConstraintLayout cl2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        androidx.appcompat.widget.AppCompatImageView iv1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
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
     * Starts with all bits set. This initializer runs right after super returns and before the
     * rest of the constructor body, so invalidateAll then lowers it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
