/*
 * Concrete currency-list binding. An 8-slot view array supplies the search field (slot 6), the
 * image (slot 1) and the list (slot 7). Setting the view model or invalidating sets dirty bits and
 * requests a rebind. executeBindings attaches one click listener to the image, and a click writes
 * 1 into the view model's countries source.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galsabex.lastminuteflights.R;

public final class CurrencyListBindingImpl extends CurrencyListBinding implements callback.ClickListener {

    /**
     * Slots 0 and 1 are not listed, so mapBindings finds the root layout and the image through
     * their binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.textView201, 2);
        VIEW_IDS.put(R.id.view4, 3);
        VIEW_IDS.put(R.id.constraintLayout2, 4);
        VIEW_IDS.put(R.id.imageView4, 5);
        VIEW_IDS.put(R.id.textView58, 6);
        VIEW_IDS.put(R.id.cashrecycler, 7);
    }
    public final callback.OnClickListener mCallback1;

    public CurrencyListBindingImpl(View _root, DataBindingComponent bindingComponent) {
        this(_root, mapBindings(bindingComponent, _root, 8, null, VIEW_IDS), bindingComponent);
    }
    private CurrencyListBindingImpl(View _root,
            Object[] bindings, DataBindingComponent bindingComponent) {
        super(_root, (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , bindingComponent);
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // Only this one callback exists, so onClick does not look at its source id.
        mCallback1 = new callback.OnClickListener(this, 1);
        // This replaces the all-ones start value with 2, so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2l;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((com.galsabex.lastminuteflights.ui.currency.CurrencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.galsabex.lastminuteflights.ui.currency.CurrencyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks only the model change. executeBindings checks 0x2, so the listener stays
            // as it is, and it still works because onClick reads mViewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps any bits set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.image.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId) {
            com.galsabex.lastminuteflights.ui.currency.CurrencyViewModel viewModel = mViewModel;
            // With no view model set, the click is dropped.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.getCountriesSource().setValue(1);
            }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
