/*
 * Parcelable pair of strings. It is built from two strings or read back from a parcel through
 * CREATOR, and the parent class handles both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairSavedState extends StringPairState
{

    public static final Parcelable.Creator<PairSavedState> CREATOR = new IndexedParcelCreator(22);

    public PairSavedState(Parcel parcel)
    {
        super(parcel);
    }

    public PairSavedState(String s, String s1)
    {
        super(s, s1);
    }
}
