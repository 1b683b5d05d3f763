/*
 * SCTE-35 private splice command holding a pts adjustment, an identifier and opaque private bytes,
 * passed between Android components as a Parcelable. The Parcel constructor reads the fields in
 * the same order writeToParcel writes them: two longs, then the byte array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PrivateSpliceCommand extends SpliceCommand {
    /**
     * Creator that rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<PrivateSpliceCommand> CREATOR = new SpliceCreator(8);
    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] privateBytes;

    /**
     * Must read in exactly the order writeToParcel writes; changing one side alone misaligns every
     * later field.
     */
    public PrivateSpliceCommand(Parcel parcel) {
        this.ptsAdjustment = parcel.readLong();
        this.identifier = parcel.readLong();
        byte[] bytes = parcel.createByteArray();
        int level = ArrayUtils.API_LEVEL;
        this.privateBytes = bytes;
    }

    /**
     * Argument order differs from field order: identifier and the bytes come before ptsAdjustment.
     */
    public PrivateSpliceCommand(long identifier, byte[] privateBytes, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.privateBytes = privateBytes;
    }

    /**
     * The private bytes are left out of the text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SCTE-35 PrivateCommand { ptsAdjustment=");
        sb.append(this.ptsAdjustment);
        sb.append(", identifier= ");
        return StringFormat.appendAndBuild(this.identifier, " }", sb);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.ptsAdjustment);
        parcel.writeLong(this.identifier);
        parcel.writeByteArray(this.privateBytes);
    }
}
