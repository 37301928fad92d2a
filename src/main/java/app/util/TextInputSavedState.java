/*
 * Saves a text input's error text and end-icon checked flag across view state restoration,
 * chaining to the parent view's saved state.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

import app.widget.StateCreator;

public final class TextInputSavedState extends AbsSavedState {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new StateCreator(13);

    public CharSequence error;
    public boolean endIconChecked;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        // Fields are read in the same order writeToParcel writes them after the super state;
        // changing one side alone misreads the parcel.
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.endIconChecked = parcel.readInt() == 1;
    }

    @Override
    public String toString() {
        int identityHashCode = System.identityHashCode(this);
        return "TextInputLayout.SavedState" + "{" + Integer.toHexString(identityHashCode) + " error=" + ((Object) this.error) + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);
        TextUtils.writeToParcel(this.error, out, flags);
        // The flag travels as 1 or 0, and the reader treats only 1 as true.
        out.writeInt(this.endIconChecked ? 1 : 0);
    }
}
