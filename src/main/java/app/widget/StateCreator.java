/*
 * Rebuilds saved-state objects from parcels, choosing the class by kind in both createFromParcel
 * and newArray, so one creator class serves four state types.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.button.CheckedSavedState;
import app.util.TextInputSavedState;

/**
 * One creator for the saved states here; kind picks the class: 8 CheckedSavedState, 9 SavedState,
 * 10 SparseParcelableArray, 13 TextInputSavedState.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Any kind other than 8, 9 or 10, not only 13, builds a TextInputSavedState.
        switch (kind) {
            case 8:
                return new CheckedSavedState(parcel, classLoader);
            case 9:
                return new SavedState(parcel, classLoader);
            case 10:
                return new SparseParcelableArray(parcel, classLoader);
            default:
                return new TextInputSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a class loader, null is passed on to the state constructors.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Follows the same kind mapping as createFromParcel, so the array's element type matches
        // the objects it will hold.
        switch (kind) {
            case 8:
                return new CheckedSavedState[size];
            case 9:
                return new SavedState[size];
            case 10:
                return new SparseParcelableArray[size];
            default:
                return new TextInputSavedState[size];
        }
    }
}
