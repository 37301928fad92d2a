/*
 * Exposes the month header's text view for views inflated from calendar_header_layout. bind wraps
 * such a view without inflating it again. With no expressions, executeBindings only clears the
 * flags that invalidateAll sets, so hasPendingBindings is true only between the two.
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
 * Binding of calendar_header_layout: the month title above each month. No variables, no observable fields.
 */
public final class CalendarHeaderLayoutBinding extends ViewDataBinding {

    /**
     * Slot 1 is the header text; slot 0 is the LinearLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTextView, 1);
    }

    public final android.widget.TextView headerText;

    public CalendarHeaderLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // 2 slots: the root and the header text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CalendarHeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerText = (android.widget.TextView) bindings[1];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one flag set until the first pass runs.
        invalidateAll();
    }

    public static CalendarHeaderLayoutBinding bind(View view) {
        // Wraps a header view that already exists, using the default binding component.
        return (CalendarHeaderLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.calendar_header_layout);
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is evaluated; the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
