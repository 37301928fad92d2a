/*
 * Maps the views of activity_flight_place into the base binding's fields and keeps the progress
 * bar's visibility in step with the view model's loading LiveData. setViewModel and each loading
 * change set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears the
 * flags under the lock, registers the current LiveData again and applies its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.galsabex.lastminuteflights.R;
import com.galsabex.lastminuteflights.ui.flightplace.FlightPlaceViewModel;

/**
 * Binding of activity_flight_place. Its one observable slot (0) is the view model's loading
 * state, which shows the progress bar while a search runs.
 */
public final class ActivityFlightPlaceBinding extends FlightPlaceBinding {

    /**
     * Views that have an id but no binding expression, each with its slot in the bindings array.
     * Slot 0 is the root and slot 1 the progress bar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placerecycler, 2);
        sViewsWithIds.put(R.id.imageView4, 3);
        sViewsWithIds.put(R.id.searchplace, 4);
        sViewsWithIds.put(R.id.textView11, 5);
        sViewsWithIds.put(R.id.textView12, 6);
    }

    public ActivityFlightPlaceBinding(View root, DataBindingComponent bindingComponent) {
        // 7 slots: the root, the progress bar, and the five ids above at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityFlightPlaceBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The progress bar at slot 1 is not in sViewsWithIds; mapBindings finds it by the binding
        // tag that is cleared just below.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Queues a first pass so the bar's visibility is applied even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigning instead of OR-ing loses nothing, because 0x4 alone passes the 0x7 mask in
        // executeBindings and rereads everything.
        synchronized(this) {
            // 0x1 the loading value changed, 0x2 a new view model, 0x4 a full rebind.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable. Any other id returns false, telling the caller that this
        // layout has no such variable.
        if (1 == variableId) {
            setViewModel((FlightPlaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(FlightPlaceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData registered in executeBindings. Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh flags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightPlaceViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> viewModelLoading = null;
            Boolean viewModelLoadingValue = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            // Registered on every pass, so the observer follows a replaced view model.
            updateLiveDataRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingValue = viewModelLoading.getValue();
            }
            // safeUnbox turns null (no view model, or no value yet) into false, so the bar is
            // GONE; a loading value of true makes it VISIBLE.
            this.progressBar.setVisibility(safeUnbox(viewModelLoadingValue) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * replaces them with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
