/*
 * Binding with no variables for an image grid cell. An 8-slot array is filled from seven view ids
 * plus the root, and only two of those views reach ImageTextBinding. Every rebind pass just clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galsabex.lastminuteflights.R;

public final class ImageGridBindingImpl extends ImageTextBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.appCompatImageView, 1);
        VIEW_IDS.put(R.id.textView27, 2);
        VIEW_IDS.put(R.id.imageView7, 3);
        VIEW_IDS.put(R.id.imageView8, 4);
        VIEW_IDS.put(R.id.textView28, 5);
        VIEW_IDS.put(R.id.textView29, 6);
        VIEW_IDS.put(R.id.textView40, 7);
    }

    public ImageGridBindingImpl(View _root, DataBindingComponent bindingComponent) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 8, null, VIEW_IDS));
    }
    private ImageGridBindingImpl(DataBindingComponent bindingComponent,
                View _root,
            Object[] bindings) {
        // The image is taken from slot 3 (R.id.imageView7) and the text from slot 7
        // (R.id.textView40). Slots 1, 2, 4, 5 and 6 are located but no field keeps them.
        super(bindingComponent, _root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // This sets mDirtyFlags to 1 after the all-ones initializer, so one pass stays pending
        // until executeBindings clears it.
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
            // Nothing is bound, so this pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
