package app.ui.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.k3_2;

/**
 * Saved state that adds a checked flag, written after the parent's state so it reads back in the
 * same order.
 */
public final class CheckedSavedState extends v0.b_2 {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new k3_2(8);
    public boolean checked;

    public CheckedSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            CheckedSavedState.class.getClassLoader();
        }
        // Stored as an int, so only 1 reads back as checked and any other value as unchecked.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.e, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
