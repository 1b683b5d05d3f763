/*
 * Wraps a parent Parcelable so that subclass state can be saved on top of it. EMPTY_STATE is the
 * marker for "no parent state": it is stored as null when passed in from code, and a null read
 * back from a parcel becomes EMPTY_STATE again. writeToParcel writes only the parent state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSavedState
    implements Parcelable
{

    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Parcelable.Creator<AbstractSavedState> CREATOR;
    public final Parcelable superState;

    public AbstractSavedState(Parcelable parcelable)
    {
        if (parcelable == null)
        {
            CoroutineErrors.illegalArgument("superState must not be null");
            throw null;
        }
        // Passing the marker itself stores null, so EMPTY_STATE is not nested as a real parent
        // state.
        if (parcelable == EMPTY_STATE)
        {
            parcelable = null;
        }
        superState = parcelable;
    }

    public AbstractSavedState()
    {
        superState = null;
    }

    public AbstractSavedState(Parcel parcel, ClassLoader classloader)
    {
        Parcelable parcelable = parcel.readParcelable(classloader);
        // A parcel holding null restores as EMPTY_STATE, so superState is non-null after reading
        // from a parcel.
        superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(superState, i);
    }

    static 
    {
        CREATOR = new SavedStateCreator(1);
    }
}
