/*
 * A saved-state Parcelable that writes one boolean after the superclass data, as the int 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlaggedSavedState extends j {
    public static final Parcelable.Creator<FlaggedSavedState> CREATOR =
            new SavedStateCreator(3);
    public boolean flag;

    public FlaggedSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        if (loader == null) {
            FlaggedSavedState.class.getClassLoader();
        }
        // Read after the superclass reads its part, in the same order writeToParcel writes; any
        // int other than 1 reads as false.
        flag = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(flag ? 1 : 0);
    }

    public FlaggedSavedState(Parcelable superState) {
        super(superState);
    }
}
