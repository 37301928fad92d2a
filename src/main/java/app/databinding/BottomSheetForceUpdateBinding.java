/*
 * Finds the title, message and update button of the force-update sheet and exposes them as fields.
 * The layout has no expressions, so the dirty flags only record whether a rebind pass is still
 * due.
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
 * Binding of bottomsheet_force_update: the sheet asking to update the app. No variables, no observable fields.
 */
public final class BottomSheetForceUpdateBinding extends ViewDataBinding {

    /**
     * Slot index for each id; slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forceUpdateTitle, 1);
        sViewsWithIds.put(R.id.forceUpdateMessage, 2);
        sViewsWithIds.put(R.id.updateButton, 3);
    }

    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.TextView updateButton;

    public BottomSheetForceUpdateBinding(View root, DataBindingComponent bindingComponent) {
        // 4 slots: the root plus the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BottomSheetForceUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        this.messageText = (android.widget.TextView) bindings[2];
        this.updateButton = (android.widget.TextView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets a flag so hasPendingBindings stays true until the first executeBindings clears it.
        invalidateAll();
    }

    /**
     * Inflates the sheet with the default binding component; attachToRoot behaves as it does for
     * LayoutInflater.
     */
    public static BottomSheetForceUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BottomSheetForceUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_force_update, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // Every id is rejected, because the layout declares no variables.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding is pending until the constructor runs
     * invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
