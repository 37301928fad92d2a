/*
 * Concrete calendar binding. It maps the inflated view tree into a 16-slot array, gives three of
 * those views to the base class and attaches click listeners to the image and title. Setting a
 * view model or invalidating sets bits in mDirtyFlags and requests a rebind, and executeBindings
 * later consumes those bits. A click reads mViewModel at that moment and writes 1 (image) or 2
 * (title) into its initial-dates value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galsabex.lastminuteflights.R;
import com.galsabex.lastminuteflights.ui.calendar.CalendarViewModel;

public final class CalendarFragmentBindingImpl extends CalendarFragmentBinding implements callback.ClickListener {

    /**
     * Slots 0 to 2 are not listed here, so mapBindings finds those views by their binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.textView201, 3);
        VIEW_IDS.put(R.id.view4, 4);
        VIEW_IDS.put(R.id.constraintLayout2, 5);
        VIEW_IDS.put(R.id.calendarhead, 6);
        VIEW_IDS.put(R.id.textView77, 7);
        VIEW_IDS.put(R.id.textView79, 8);
        VIEW_IDS.put(R.id.textView83, 9);
        VIEW_IDS.put(R.id.textView82, 10);
        VIEW_IDS.put(R.id.textView81, 11);
        VIEW_IDS.put(R.id.textView80, 12);
        VIEW_IDS.put(R.id.textView78, 13);
        VIEW_IDS.put(R.id.view5, 14);
        VIEW_IDS.put(R.id.calendarView, 15);
    }
    public final callback.OnClickListener mCallback2;
    public final callback.OnClickListener mCallback1;

    public CalendarFragmentBindingImpl(View _root, DataBindingComponent bindingComponent) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 16, null, VIEW_IDS));
    }
    private CalendarFragmentBindingImpl(DataBindingComponent bindingComponent,
                View _root,
            Object[] bindings) {
        // The calendar comes from slot 15 (R.id.calendarView), the image from slot 1 and the title
        // from slot 2.
        super(bindingComponent, _root
            , (com.kizitonwose.calendar.view.CalendarView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(_root);
        // The second argument matches the case labels in onClick: 1 for the image, 2 for the
        // title.
        mCallback2 = new callback.OnClickListener(this, 2);
        mCallback1 = new callback.OnClickListener(this, 1);
        // This runs after the field initializer, so mDirtyFlags changes from all ones to 2 and the
        // first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 requests a full rebind and replaces any pending 0x1 bit.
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
            setViewModel((com.galsabex.lastminuteflights.ui.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.galsabex.lastminuteflights.ui.calendar.CalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change, but executeBindings acts only on 0x2, so a new
            // model does not re-attach the listeners. They need no re-attaching because onClick
            // reads mViewModel on every click.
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
            // Flags are copied and cleared under the lock, so bits set while the bindings run are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.image.setOnClickListener(mCallback1);
            this.title.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                CalendarViewModel viewModel = mViewModel;
                // A click before any view model is set does nothing.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getInitialDates().setValue(1);
                }
                break;
            }
            case 2: {
                CalendarViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getInitialDates().setValue(2);
                }
                break;
            }
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
