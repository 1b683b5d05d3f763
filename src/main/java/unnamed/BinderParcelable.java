/*
 * Parcelable that writes itself as a strong binder, a ResultReceiverStub wrapping this object;
 * onCallback is empty here and can be overridden, since the class and method are not final.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable implements Parcelable {
    public ResultReceiverBinder binder;
    public static final Parcelable.Creator<BinderParcelable> CREATOR = new IndexedCreator(10);

    public void onCallback(int resultCode, Bundle resultData) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes create the binder once, after which every write reuses
        // it.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new ResultReceiverStub(this);
            }
            dest.writeStrongBinder(this.binder.asBinder());
        }
    }
}
