/*
 * Parcelable view state that adds one checked flag on top of the superclass state.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;


public final class SavedState extends AbsSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(9);
    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The flag is stored as an int, 1 for true and 0 for false, after the super state.
        // writeToParcel writes in that same order, and any other int read back means false.
        this.checked = parcel.readInt() == 1;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
