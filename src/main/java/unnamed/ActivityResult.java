/*
 * Carries an activity result code and an optional Intent across a Parcel, and renders them for
 * logs.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(0);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(resultCode);
        // The 1 or 0 presence flag written after the code tells a reader whether Intent data
        // follows. The fields must therefore be read back as code, then flag, then intent.
        int i = 0;
        if (data != null) i = 1;
        parcel.writeInt(i);
        if (data != null) {
            data.writeToParcel(parcel, flags);
        }
    }

    @Override
    public final String toString() {
        String result;
        // -1 and 0 are the framework's RESULT_OK and RESULT_CANCELED values. Any other code, such
        // as 5, is printed as the plain number.
        switch (resultCode) {
            case -1:
                result = "RESULT_OK";
                break;
            case 0:
                result = "RESULT_CANCELED";
                break;
            default:
                result = String.valueOf(resultCode);
                break;
        }
        return "ActivityResult{resultCode=" + result + ", data=" + data + '}';
    }
}
