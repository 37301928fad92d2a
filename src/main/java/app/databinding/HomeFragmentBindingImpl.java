/*
 * Binds HomeViewModel to the home search form. setViewModel stores the model and schedules a
 * rebind. executeBindings then reads the trip-type LiveData, registers it as observed field 0 so
 * later changes come back through onFieldChange, and uses its value to choose button backgrounds
 * and whether infoText and returnText show. Clicks run the other way: nine listeners, each built
 * with a source id, are attached once and send every click to onClick, which calls the view model.
 * Dirty bits 0x1 (LiveData changed), 0x2 (view model replaced) and 0x4 (full invalidate), guarded
 * by this object's monitor, carry work from these entry points to executeBindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galsabex.lastminuteflights.R;
import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel;
import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public final class HomeFragmentBindingImpl extends FragmentHomeBinding implements ClickListener {

    /**
     * Slots 11 to 19 of the bindings array come from these ids; slots 0 to 10 hold the views
     * passed to the superclass and tripLabel.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.imageView, 17);
        idToIndex.put(R.id.materialCardView, 12);
        idToIndex.put(R.id.imageView3, 19);
        idToIndex.put(R.id.textView12, 13);
        idToIndex.put(R.id.textView14, 14);
        idToIndex.put(R.id.textView16, 15);
        idToIndex.put(R.id.textView18, 16);
        idToIndex.put(R.id.imageView2, 18);
        idToIndex.put(R.id.textView101, 11);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x4 before any
     * pass runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Taken from slot 10 and held in this class rather than passed to the superclass. It only gets
     * a click listener.
     */
    public final TextView tripLabel;
    /**
     * The first number given to each listener below matches a case in onClick. The view each
     * one is attached to is chosen in executeBindings, so keep all three in step when adding a
     * button.
     */
    public final callback.OnClickListener mCallback3;
    public final callback.OnClickListener mCallback1;
    public final callback.OnClickListener mCallback9;
    public final callback.OnClickListener mCallback7;
    public final callback.OnClickListener mCallback5;
    public final callback.OnClickListener mCallback6;
    public final callback.OnClickListener mCallback2;
    public final callback.OnClickListener mCallback8;
    public final callback.OnClickListener mCallback4;

    public HomeFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twenty slots: 0 to 10 are passed on or stored, and 11 to 19 are located through
        // idToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, idToIndex));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
        );

        AppCompatImageView imageView = (AppCompatImageView) bindings[17];
        AppCompatImageView imageView2 = (AppCompatImageView) bindings[18];
        AppCompatImageView imageView3 = (AppCompatImageView) bindings[19];
        ConstraintLayout materialCardView0 = (ConstraintLayout) bindings[12];
        TextView textView101 = (TextView) bindings[11];
        TextView textView12 = (TextView) bindings[13];
        TextView textView14 = (TextView) bindings[14];
        TextView textView16 = (TextView) bindings[15];
        TextView textView18 = (TextView) bindings[16];
        this.swapIcon.setTag(null);
        this.laysec.setTag(null);
        this.tripLabel = (TextView) bindings[10];
        this.tripLabel.setTag(null);
        this.oneWayButton.setTag(null);
        this.returnButton.setTag(null);
        this.fromText.setTag(null);
        this.toText.setTag(null);
        this.departureText.setTag(null);
        this.infoText.setTag(null);
        this.returnText.setTag(null);
        this.travellerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.OnClickListener(this, 3);
        mCallback1 = new callback.OnClickListener(this, 1);
        mCallback9 = new callback.OnClickListener(this, 9);
        mCallback7 = new callback.OnClickListener(this, 7);
        mCallback5 = new callback.OnClickListener(this, 5);
        mCallback6 = new callback.OnClickListener(this, 6);
        mCallback2 = new callback.OnClickListener(this, 2);
        mCallback8 = new callback.OnClickListener(this, 8);
        mCallback4 = new callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches click listeners, and it also lies in the 0x7 mask,
            // so a full invalidate redoes everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true after any setter, invalidate or LiveData change until executeBindings
            // clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. A wrong value type throws ClassCastException, and other ids
        // return false.
        if (1 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read the LiveData from the new model and observe it instead.
            // Listeners are not attached again because 0x4 stays clear.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the trip-type LiveData registered in executeBindings; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTripTypeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTripTypeLiveData(androidx.lifecycle.MutableLiveData ViewModelTripTypeLiveData, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true, which tells the base class a rebind is
        // needed. Any other fieldId leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step; changes that arrive during the pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer viewModelTripTypeLiveData = null;
        boolean viewModelTripTypeLiveDataGetValue1 = false;
        boolean viewModelTripTypeLiveDataGetValueViewM = false;
        HomeViewModel viewModel = this.viewModel;
        int viewModelTripTypeLiveDataGetValue = 0;
        Drawable viewModelTripTypeLiveDataGetValue1ViewMoneWayButtonC = null;
        androidx.lifecycle.LiveData viewModelTripTypeLiveData1 = null;
        Drawable viewModelTripTypeLiveDataGetValue1ViewMreturnButtonCont = null;

        // Any of the three bits recomputes the trip-type state, since both backgrounds and both
        // visibilities depend on it.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData stays null, and its value falls back as described
                // below.
                if (viewModel != null) {
                    // read viewModel.tripTypeLiveData
                    viewModelTripTypeLiveData1 = viewModel.getTripTypeLiveData();
                }
                // Registering on every pass ties slot 0 to whichever LiveData the current model
                // returns, so after a model swap it is the new model's LiveData that drives
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelTripTypeLiveData1);


                if (viewModelTripTypeLiveData1 != null) {
                    // read viewModel.tripTypeLiveData.getValue()
                    viewModelTripTypeLiveData = (java.lang.Integer) viewModelTripTypeLiveData1.getValue();
                }
                // read safeUnbox(viewModel.tripTypeLiveData.getValue())
                viewModelTripTypeLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelTripTypeLiveData);


                // read safeUnbox(viewModel.tripTypeLiveData.getValue()) == 0
                viewModelTripTypeLiveDataGetValue1 = (viewModelTripTypeLiveDataGetValue) == (0);
                // read safeUnbox(viewModel.tripTypeLiveData.getValue()) == 1
                viewModelTripTypeLiveDataGetValueViewM = (viewModelTripTypeLiveDataGetValue) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTripTypeLiveDataGetValue1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTripTypeLiveDataGetValueViewM) {
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                }
            }


                // the return button is highlighted for trip type 0, the one-way button for trip type 1
                viewModelTripTypeLiveDataGetValue1ViewMreturnButtonCont = ((viewModelTripTypeLiveDataGetValue1) ? (AppCompatResources.getDrawable(this.returnButton.getContext(), R.drawable.selbg)) : (AppCompatResources.getDrawable(this.returnButton.getContext(), R.drawable.unselbg)));
                // Example: value 1 gives oneWayButton selbg and returnButton unselbg and shows
                // infoText and returnText. Value 0 gives the reverse and hides both texts. Any
                // other value, such as 2, leaves both buttons unselbg and hides both texts.
                viewModelTripTypeLiveDataGetValue1ViewMoneWayButtonC = ((viewModelTripTypeLiveDataGetValueViewM) ? (AppCompatResources.getDrawable(this.oneWayButton.getContext(), R.drawable.selbg)) : (AppCompatResources.getDrawable(this.oneWayButton.getContext(), R.drawable.unselbg)));
        }

        // Backgrounds and visibility are applied together from the one value read above, so the
        // buttons and the return fields agree.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.oneWayButton, viewModelTripTypeLiveDataGetValue1ViewMoneWayButtonC);
            ViewBindingAdapter.setBackground(this.returnButton, viewModelTripTypeLiveDataGetValue1ViewMreturnButtonCont);
            // infoText and returnText share the trip-type 1 test, so they show and hide together.
            this.infoText.setVisibility(((viewModelTripTypeLiveDataGetValueViewM) ? (View.VISIBLE) : (View.GONE)));
            this.returnText.setVisibility(((viewModelTripTypeLiveDataGetValueViewM) ? (View.VISIBLE) : (View.GONE)));
        }
        // Only bit 0x4, set by invalidateAll, reaches here; setViewModel and LiveData changes skip
        // it. Because onClick reads this.viewModel when a click happens, listeners attached
        // earlier still reach a model set later.
        if ((dirtyFlags & 0x4L) != 0) {

            this.swapIcon.setOnClickListener(mCallback8);
            this.tripLabel.setOnClickListener(mCallback9);
            this.oneWayButton.setOnClickListener(mCallback1);
            this.returnButton.setOnClickListener(mCallback2);
            this.fromText.setOnClickListener(mCallback3);
            this.toText.setOnClickListener(mCallback4);
            this.departureText.setOnClickListener(mCallback5);
            this.returnText.setOnClickListener(mCallback6);
            this.travellerText.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // viewModel
        HomeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case reads this.viewModel at click time, so a click before it is set does nothing.
        // Source id to call: 1 oneWay setTripType(1), 2 return setTripType(0), 3 multiCity 6, 4
        // date 7, 5 from 2, 6 to 3, 7 passenger 5, 8 swap 1, 9 tripLabel 8.
        switch(sourceId) {
            // oneWayButton click; 1 is the trip type for which executeBindings highlights this
            // button.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setTripType(1);
                }
                break;
            }
            // returnButton click; 0 is the trip type for which executeBindings highlights this
            // button.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setTripType(0);
                }
                break;
            }
            // fromText click, through mCallback3. The argument passed to onActionSelected differs
            // from the source id.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionSelected(6);
                }
                break;
            }
            // toText click, through mCallback4.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionSelected(7);
                }
                break;
            }
            // departureText click, through mCallback5.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionSelected(2);
                }
                break;
            }
            // returnText click, through mCallback6. Since a GONE view takes no clicks, this case
            // only fires while the trip type is 1.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionSelected(3);
                }
                break;
            }
            // travellerText click, through mCallback7.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionSelected(5);
                }
                break;
            }
            // swapIcon click, through mCallback8.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionSelected(1);
                }
                break;
            }
            // tripLabel click, through mCallback9.
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionSelected(8);
                }
                break;
            }
        }
    }
}
