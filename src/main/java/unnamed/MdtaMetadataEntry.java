/*
 * Metadata entry pairing a string key with a raw byte value, a tag and a type indicator, able to
 * cross an Android Parcel. equals and hashCode cover all four fields, comparing the bytes by
 * content. toString renders the value by type indicator: 1 as UTF-8 text, 23 as a big-endian
 * float, 67 as a big-endian int, anything else as hex. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MdtaMetadataEntry implements MetadataEntry {

    /**
     * Parcel creator supplied by IndexedCreator with argument 17.
     */
    public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR = new IndexedCreator(17);

    public final String key;

    public final byte[] value;

    public final int tag;

    public final int typeIndicator;

    public MdtaMetadataEntry(String key, byte[] value, int tag, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.tag = tag;
        this.typeIndicator = typeIndicator;
    }

    @Override
    public final int describeContents() {
        // No special Parcel objects such as file descriptors are written.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && MdtaMetadataEntry.class == obj.getClass()) {
                MdtaMetadataEntry other = (MdtaMetadataEntry) obj;
                // Value bytes compare by content, so entries built from separate but equal arrays
                // are equal.
                if (this.key.equals(other.key) && Arrays.equals(this.value, other.value) && this.tag == other.tag && this.typeIndicator == other.typeIndicator) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes value bytes, key, tag and type with factor 31; it uses the same fields as equals,
        // so equal entries hash alike.
        return ((((Arrays.hashCode(this.value) + HashUtil.combine(527, 31, this.key)) * 31) + this.tag) * 31) + this.typeIndicator;
    }

    @Override
    public final String toString() {
        byte[] bytes = this.value;
        int type = this.typeIndicator;
        int index = 0;
        String valueText;
        if (type != 1) {
            if (type != 23) {
                if (type != 67) {
                    int sdkLevel = ArrayUtils.SDK_LEVEL;
                    StringBuilder sb = new StringBuilder(bytes.length * 2);
                    while (index < bytes.length) {
                        // High nibble then low, as lowercase digits; e.g. bytes {0x0A, 0xFF} give
                        // "0aff".
                        sb.append(Character.forDigit((bytes[index] >> 4) & 15, 16));
                        sb.append(Character.forDigit(bytes[index] & 15, 16));
                        index++;
                    }
                    valueText = sb.toString();
                } else {
                    int sdkLevel = ArrayUtils.SDK_LEVEL;
                    // Requires exactly four bytes, read big-endian; e.g. {0, 0, 1, 2} gives 258.
                    Assertions.checkArgument(bytes.length == 4);
                    valueText = String.valueOf((bytes[3] & 255) | ((bytes[0] << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8)));
                }
            } else {
                int sdkLevel = ArrayUtils.SDK_LEVEL;
                Assertions.checkArgument(bytes.length == 4);
                // The same four big-endian bytes reinterpreted as float bits; e.g. {0x3F, 0x80, 0,
                // 0} gives 1.0.
                valueText = String.valueOf(Float.intBitsToFloat((bytes[3] & 255) | ((bytes[0] << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8))));
            }
        } else {
            valueText = ArrayUtils.fromUtf8Bytes(bytes);
        }
        return TextBuilders.appendParts(new StringBuilder("mdta: key="), this.key, ", value=", valueText);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the Parcel constructor's read order.
        parcel.writeString(this.key);
        parcel.writeByteArray(this.value);
        parcel.writeInt(this.tag);
        parcel.writeInt(this.typeIndicator);
    }

    public MdtaMetadataEntry(Parcel parcel) {
        String string = parcel.readString();
        int sdkLevel = ArrayUtils.SDK_LEVEL;
        this.key = string;
        this.value = parcel.createByteArray();
        this.tag = parcel.readInt();
        this.typeIndicator = parcel.readInt();
    }
}
