/*
 * Immutable metadata entry holding a control code and a URL, with a text form and Parcel writing;
 * its CREATOR comes from ParcelCreator built with 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitInfo
implements MetadataEntry {

    public static final Parcelable.Creator<AitInfo> CREATOR = new ParcelCreator(2);

    public final int controlCode;
    public final String url;

    public AitInfo(int controlCode, String str) {
        this.controlCode = controlCode;
        this.url = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        // The URL and the closing parenthesis are handed to CommonUtils.appendTwoAndGet, whose
        // result is returned.
        return CommonUtils.appendTwoAndGet(
                sb, this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel p0, int p1) {

        // The URL is written before the control code, so whatever reads this Parcel must read them
        // in that same order.
        p0.writeString(this.url);
        p0.writeInt(this.controlCode);
    }
}
