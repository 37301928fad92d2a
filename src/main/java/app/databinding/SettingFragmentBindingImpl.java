/*
 * Binds SettingViewModel to the settings screen, which shows no data from the model.
 * executeBindings only attaches seven click listeners, and onClick turns each click into a
 * setPosition call on the current view model. The constructor creates the listeners, each with a
 * source id, then calls invalidateAll so that bit 0x2 makes the first pass attach them.
 * setViewModel only stores the model and sets bit 0x1, which triggers a pass that changes nothing,
 * because clicks read this.viewModel when they happen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.galsabex.lastminuteflights.R;
import com.galsabex.lastminuteflights.ui.setting.SettingViewModel;
import callback.ClickListener;

public final class SettingFragmentBindingImpl extends SettingFragmentBinding implements ClickListener {

    /**
     * Slots 8 to 19 come from these ids; slots 0 to 7 are the root and the views passed to the
     * superclass.
     */
    public static final SparseIntArray idToIndex;
    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.view, 8);
        idToIndex.put(R.id.textView39, 9);
        idToIndex.put(R.id.scrollsec, 10);
        idToIndex.put(R.id.materialCardView4, 11);
        idToIndex.put(R.id.textView, 12);
        idToIndex.put(R.id.textView2, 13);
        idToIndex.put(R.id.textView3, 14);
        idToIndex.put(R.id.textView4, 15);
        idToIndex.put(R.id.view1, 16);
        idToIndex.put(R.id.view3, 17);
        idToIndex.put(R.id.view2, 18);
        idToIndex.put(R.id.view4, 19);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x2.
     */
    public long dirtyFlags = -1L;
    /**
     * The first number given to each listener matches a case in onClick. It is not the
     * position that case sets.
     */
    public final callback.OnClickListener mCallback6;
    public final callback.OnClickListener mCallback4;
    public final callback.OnClickListener mCallback1;
    public final callback.OnClickListener mCallback7;
    public final callback.OnClickListener mCallback5;
    public final callback.OnClickListener mCallback3;
    public final callback.OnClickListener mCallback2;

    public SettingFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twenty slots. bindings[13] and bindings[15], which go to the superclass as text views,
        // are found by id (textView2 and textView4) rather than by slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, idToIndex));
    }

    private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
        );

        MaterialCardView materialCardView4 = (MaterialCardView) bindings[11];
        NestedScrollView scrollsec = (NestedScrollView) bindings[10];
        TextView textView = (TextView) bindings[12];
        TextView textView3 = (TextView) bindings[14];
        TextView textView39 = (TextView) bindings[9];
        View view = (View) bindings[8];
        View view1 = (View) bindings[16];
        View view2 = (View) bindings[18];
        View view3 = (View) bindings[17];
        View view4 = (View) bindings[19];
        this.settingsLayout.setTag(null);
        this.feedbackLayout.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.multiCurrencyButton.setTag(null);
        this.languageButton.setTag(null);
        this.notificationButton.setTag(null);
        this.countryButton.setTag(null);
        this.logoutButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new callback.OnClickListener(this, 6);
        mCallback4 = new callback.OnClickListener(this, 4);
        mCallback1 = new callback.OnClickListener(this, 1);
        mCallback7 = new callback.OnClickListener(this, 7);
        mCallback5 = new callback.OnClickListener(this, 5);
        mCallback3 = new callback.OnClickListener(this, 3);
        mCallback2 = new callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings acts on, so this is the one path by which the
            // listeners get attached.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this rebind leaves every view as it is; the
            // new model is first used on the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together, so a pass run for 0x1 alone does no work and leaves
        // no pending bindings.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Pairing from view to source id to position: settingsLayout 1 to 1, feedbackLayout 2 to
        // 2, multiCurrencyButton 3 to 7, countryButton 4 to 6, languageButton 5 to 5,
        // notificationButton 6 to 3, logoutButton 7 to 4.
        if ((dirtyFlags & 0x2L) != 0) {

            this.settingsLayout.setOnClickListener(mCallback1);
            this.feedbackLayout.setOnClickListener(mCallback2);
            this.multiCurrencyButton.setOnClickListener(mCallback3);
            this.languageButton.setOnClickListener(mCallback5);
            this.notificationButton.setOnClickListener(mCallback6);
            this.countryButton.setOnClickListener(mCallback4);
            this.logoutButton.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingViewModel viewModel = this.viewModel;



        // A click before any view model is set is dropped, since each case checks the model read
        // at click time; an unknown source id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPosition(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPosition(2);
                }
                break;
            }
            // multiCurrencyButton: source 3 sets position 7.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPosition(7);
                }
                break;
            }
            // countryButton: source 4.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPosition(6);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPosition(5);
                }
                break;
            }
            // notificationButton: source 6 sets position 3.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPosition(3);
                }
                break;
            }
            // logoutButton: source 7 sets position 4.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPosition(4);
                }
                break;
            }
        }
    }
}
