/*
 * Exposes the single text view of a calendar day cell. bind wraps a view that has already been
 * inflated from calendar_day_layout. With nothing to evaluate, the dirty flags only track whether
 * a rebind pass is outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsabex.lastminuteflights.R;

/**
 * Binding of calendar_day_layout: one day cell of the calendar. No variables, no observable fields.
 */
public final class CalendarDayLayoutBinding extends ViewDataBinding {

    /**
     * Slot 1 is the day text; slot 0 is the FrameLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendarDayText, 1);
    }

    public final android.widget.TextView dayText;

    public CalendarDayLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // 2 slots: the root and the day text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CalendarDayLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dayText = (android.widget.TextView) bindings[1];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding pending until the first executeBindings.
        invalidateAll();
    }

    public static CalendarDayLayoutBinding bind(View view) {
        // Wraps an existing cell view instead of inflating a new one, using the default binding
        // component.
        return (CalendarDayLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.calendar_day_layout);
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Always false, because the layout has no variables to set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // A pass has nothing to apply and only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
