/*
 * Connects the region screen's search icon to a RegionViewModel: a tap on the icon sets the view
 * model's click event to 1. The constructor maps the views and builds one click callback.
 * invalidateAll marks bit 0x2, which makes executeBindings attach that callback.
 * setRegionViewModel only marks 0x1, because the callback reads the current view model when
 * tapped.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsabex.lastminuteflights.R;
import com.galsabex.lastminuteflights.ui.region.RegionViewModel;

import callback.ClickListener;

@SuppressWarnings("unchecked")
public final class RegionFragmentBindingImpl extends RegionFragmentBinding implements ClickListener {

    /**
     * Slot 1 is missing here because the search icon is found through its binding tag. With the
     * root at 0, eight slots are requested.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView201, 2);
        sViewsWithIds.put(R.id.view4, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.imageView4, 5);
        sViewsWithIds.put(R.id.textView58, 6);
        sViewsWithIds.put(R.id.regionrecycler, 7);
    }
    public final callback.OnClickListener mCallback1;

    public RegionFragmentBindingImpl(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }
    private RegionFragmentBindingImpl(android.view.View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the parent's order: the root first, slot 6 as searchField, slot 1 as
        // searchIcon, slot 7 as regionList, and the binding component last.
        super(root, (android.widget.EditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , bindingComponent
                );
        androidx.constraintlayout.widget.ConstraintLayout cl4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        android.widget.ImageView iv5 = (android.widget.ImageView) bindings[5];
        android.widget.TextView tv2 = (android.widget.TextView) bindings[2];
        android.view.View view3 = (android.view.View) bindings[3];
        this.searchIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so that the first bind under bit 0x2 attaches a non-null
        // listener.
        mCallback1 = new callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 goes through setRegionViewModel; a value of another type throws ClassCastException.
        // Other ids return false.
        if (1 == variableId) {
            setRegionViewModel((RegionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRegionViewModel(@Nullable RegionViewModel RegionViewModel) {
        this.regionViewModel = RegionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Requests a rebind; with only 0x1 set, executeBindings changes no view.
        notifyPropertyChanged(1);
        super.requestRebind();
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
        // Only the full-invalidate bit attaches the listener, so it is set once per invalidate
        // rather than on each view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.searchIcon.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked: any callback that reaches here posts 1, and nothing happens while
     * no view model is set.
     */
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        RegionViewModel regionViewModel = this.regionViewModel;
        if (regionViewModel != null) {
            regionViewModel.getClickEvent().setValue(1);
        }
    }

    /**
     * Starts as all ones; the constructor's invalidateAll lowers it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
