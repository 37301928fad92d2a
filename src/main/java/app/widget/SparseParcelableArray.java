/*
 * SparseArray of Parcelable values that can be written to and rebuilt from a Parcel. It stores its
 * int keys and its values as two parallel arrays, preceded by their count.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;



public final class SparseParcelableArray extends SparseArray implements Parcelable {
    public static final Parcelable.Creator<SparseParcelableArray> CREATOR = new StateCreator(10);

    public SparseParcelableArray(Parcel parcel, ClassLoader classLoader) {
        super();
        int readInt = parcel.readInt();
        int[] keys = new int[readInt];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        // Keys and values are read back in the order writeToParcel wrote them, so keys[i] pairs
        // with values[i]. A stored count of 0 yields an empty array.
        for (int index = 0; index < readInt; index++) {
            put(keys[index], values[index]);
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = keyAt(index);
            // Each stored value must be Parcelable, or this cast throws ClassCastException.
            values[index] = (Parcelable) valueAt(index);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
