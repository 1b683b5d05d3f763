/*
 * Holds a GEOB frame's MIME type, file name, description and raw bytes, and carries them through
 * an Android Parcel. The Parcel constructor reads the four values in exactly the order
 * writeToParcel writes them, so the two must always change together. Equality and hashing both
 * cover all four values, with the byte array compared by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class GeobFrame extends s34 {
    public static final Parcelable.Creator<GeobFrame> CREATOR = new FrameCreator(11);
    public final String filename;
    public final String description;
    public final String mimeType;
    public final byte[] data;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    public GeobFrame(Parcel parcel) {
        super("GEOB");
        String readString = parcel.readString();
        int i = ArrayUtils.sdkInt;
        this.mimeType = readString;
        this.filename = parcel.readString();
        this.description = parcel.readString();
        this.data = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            GeobFrame geobFrame = (GeobFrame) obj;
            // Strings are compared with ArrayUtils.areEqual and the bytes with Arrays.equals, so
            // two frames holding different array instances with the same bytes count as equal.
            return ArrayUtils.areEqual(this.mimeType, geobFrame.mimeType) && ArrayUtils.areEqual(this.filename, geobFrame.filename) && ArrayUtils.areEqual(this.description, geobFrame.description) && Arrays.equals(this.data, geobFrame.data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String mimeType = this.mimeType;
        // Standard multiply-by-31 fold starting at 17*31 = 527; a null string adds 0, and the byte
        // array's content hash is added last, so hashing agrees with equals.
        int hashCode = (527 + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        String filename = this.filename;
        int hashCode2 = (hashCode + (filename != null ? filename.hashCode() : 0)) * 31;
        String description = this.description;
        return Arrays.hashCode(this.data) + ((hashCode2 + (description != null ? description.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The byte data is left out of the text.
        return this.i + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order is mimeType, filename, description, data; the Parcel constructor depends on
        // this order.
        parcel.writeString(this.mimeType);
        parcel.writeString(this.filename);
        parcel.writeString(this.description);
        parcel.writeByteArray(this.data);
    }
}
