/*
 * Binding with no variables for a layout of one image and one text view. A 3-slot array holds the
 * root in slot 0, the image in slot 1 and the text in slot 2, and each rebind pass only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galsabex.lastminuteflights.R;

public final class ImageTextViewBindingImpl extends ImageTextViewBinding {

    /**
     * Both child views are found by id; only the root in slot 0 depends on its binding tag, which
     * is cleared after mapping.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageView11, 1);
        VIEW_IDS.put(R.id.textView141, 2);
    }

    public ImageTextViewBindingImpl(View _root, DataBindingComponent bindingComponent) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 3, null, VIEW_IDS));
    }
    private ImageTextViewBindingImpl(DataBindingComponent bindingComponent,
                View _root,
            Object[] bindings) {
        super(bindingComponent, _root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // This runs after the all-ones field initializer and sets the flags to 1, leaving one
        // pending pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1l;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
