/*
 * Drives the offers screen from an OffersViewModel. The view model's filter LiveData decides
 * whether the empty-state text and card are shown, and taps on the two buttons are posted to its
 * click event as 1 or 2. setViewModel and filter changes set dirty bits and request a rebind.
 * executeBindings then reads and clears those bits, re-registers the filter in observable slot 0,
 * recomputes visibility and attaches the click listeners. Bit 0x1 means the filter changed, 0x2
 * that the view model was replaced, and 0x4 that everything is invalid.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsabex.lastminuteflights.R;
import com.galsabex.lastminuteflights.ui.offers.OffersViewModel;

import java.util.List;

import callback.ClickListener;

@SuppressWarnings("unchecked")
public final class OffersFragmentBindingImpl extends OffersFragmentBinding implements ClickListener {

    /**
     * Slots 1 to 4 are absent here because those views carry binding tags that mapBindings
     * resolves by index. With the root at 0 the table reaches 19, so 20 slots are requested.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView27, 5);
        sViewsWithIds.put(R.id.nooffer, 6);
        sViewsWithIds.put(R.id.imageView10, 7);
        sViewsWithIds.put(R.id.textView32, 8);
        sViewsWithIds.put(R.id.textView33, 9);
        sViewsWithIds.put(R.id.offersec, 10);
        sViewsWithIds.put(R.id.offerrecycler, 11);
        sViewsWithIds.put(R.id.comparerecycler, 12);
        sViewsWithIds.put(R.id.textView34, 13);
        sViewsWithIds.put(R.id.materialCardView, 14);
        sViewsWithIds.put(R.id.textView30, 15);
        sViewsWithIds.put(R.id.textView31, 16);
        sViewsWithIds.put(R.id.materialCardView2, 17);
        sViewsWithIds.put(R.id.textView301, 18);
        sViewsWithIds.put(R.id.textView311, 19);
    }
    /**
     * Each is built with this binding and the source id that onClick switches on.
     */
    public final callback.OnClickListener mCallback2;
    public final callback.OnClickListener mCallback1;

    public OffersFragmentBindingImpl(@NonNull View root,
            @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 20,
                null, sViewsWithIds));
    }
    private OffersFragmentBindingImpl(android.view.View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 becomes emptyStateText, 12 compareRecycler, 2 emptyStateCard, 11 offerRecycler, 3
        // firstButton and 4 secondButton.
        super(bindingComponent, root, (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        androidx.appcompat.widget.AppCompatImageView iv7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        com.google.android.material.card.MaterialCardView mc14 = (com.google.android.material.card.MaterialCardView) bindings[14];
        com.google.android.material.card.MaterialCardView mc17 = (com.google.android.material.card.MaterialCardView) bindings[17];
        androidx.constraintlayout.widget.ConstraintLayout nOffer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        androidx.core.widget.NestedScrollView oSec = (androidx.core.widget.NestedScrollView) bindings[10];
        android.widget.TextView tv27 = (android.widget.TextView) bindings[5];
        android.widget.TextView tv30 = (android.widget.TextView) bindings[15];
        android.widget.TextView tv30l = (android.widget.TextView) bindings[18];
        android.widget.TextView tv31 = (android.widget.TextView) bindings[16];
        android.widget.TextView tv31l = (android.widget.TextView) bindings[19];
        android.widget.TextView tv32 = (android.widget.TextView) bindings[8];
        android.widget.TextView tv33 = (android.widget.TextView) bindings[9];
        android.widget.TextView tv34 = (android.widget.TextView) bindings[13];
        this.emptyStateText.setTag(null);
        this.emptyStateCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // The callbacks are assigned before invalidateAll, because the first bind attaches them
        // when bit 0x4 is set.
        mCallback2 = new callback.OnClickListener(this, 2);
        mCallback1 = new callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is set alone, but the checks in executeBindings mask with 0x7 or 0x4, so a
                // full rebind still reruns each step.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setViewModel((OffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable OffersViewModel ViewModel) {
        // Null is allowed here: the next bind unregisters the old filter and hides the empty-state
        // views.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id that setVariable accepts, so observers of that property
        // hear of the swap.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the filter LiveData registered in executeBindings, so only its changes
                // reach this handler.
                return onChangeViewModelFilter((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilter(androidx.lifecycle.LiveData ViewModelFilter, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the change a LiveData reports. It marks 0x1 and returns true so that a
            // rebind follows; other ids return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        OffersViewModel viewModel = this.viewModel;
        List viewModelFilterValue = null;
        boolean viewModelFilterValueNull = false;
        int viewModelFilterEmptyViewGONEViewVISIBLE = 0;
        int viewModelFilterVisibility = 0;

        // Any of the three bits, including a plain filter change, makes the bind reread the view
        // model and renew the registration.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData viewModelFilter = null;
                if (viewModel != null) {
                    // read viewModel.filter
                    viewModelFilter = viewModel.getFilter();
                }
                // Registering on each pass keeps slot 0 pointing at the current view model's
                // LiveData; passing null drops the old one.
                updateLiveDataRegistration(0, viewModelFilter);

                if (viewModelFilter != null) {
                    viewModelFilterValue = (List) viewModelFilter.getValue();
                }

                viewModelFilterValueNull = viewModelFilterValue == null;
            // Bits 0x20 and 0x40 exist only in the local copy and choose which branch below runs:
            // 0x40 for a null list, 0x20 for a list that is present.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFilterValueNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Worked cases: a null list sets 0x40, skips this block and ends GONE. An empty list sets
        // 0x20 then 0x10 and ends GONE. A list with one offer sets 0x20 then 0x8 and ends VISIBLE.
        if ((dirtyFlags & 0x20L) != 0) {
                boolean viewModelFilterValueEmpty = false;
                if (viewModelFilterValue != null) {
                    viewModelFilterValueEmpty = viewModelFilterValue.isEmpty();
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(viewModelFilterValueEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                viewModelFilterEmptyViewGONEViewVISIBLE = ((viewModelFilterValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // hidden while the list is missing or empty
            viewModelFilterVisibility = ((viewModelFilterValueNull) ? (android.view.View.GONE) : (viewModelFilterEmptyViewGONEViewVISIBLE));
        }
        // Both empty-state views get the same value, so they always appear and disappear together.
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyStateText.setVisibility(viewModelFilterVisibility);
            this.emptyStateCard.setVisibility(viewModelFilterVisibility);
        }
        // Listeners are attached only on a full invalidate. They read the view model at click
        // time, so a new view model needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Source 1 posts 1 and source 2 posts 2 to the click event. With no view model, or with
        // any other id, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OffersViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClickEvent().setValue(1);
                }
                break;
            }
            case 2: {
                OffersViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClickEvent().setValue(2);
                }
                break;
            }
        }
    }

    /**
     * All bits are set at first; invalidateAll in the constructor lowers this to 0x4 before any
     * bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
