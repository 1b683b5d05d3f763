/*
 * Immutable latitude and longitude, stored as floats, that round-trip through an Android Parcel.
 * writeToParcel writes latitude then longitude, and the Parcel constructor reads them in that
 * order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint implements MetadataEntry {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new ParcelableCreatorFactory(26);
    public final float latitude;
    public final float longitude;

    public GeoPoint(Parcel parcel) {
        this.latitude = parcel.readFloat();
        this.longitude = parcel.readFloat();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GeoPoint.class == obj.getClass()) {
            GeoPoint geoPoint = (GeoPoint) obj;
            // Floats are compared exactly, with no tolerance.
            if (this.latitude == geoPoint.latitude && this.longitude == geoPoint.longitude) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both float hashes as (hash(latitude) + 527) * 31 + hash(longitude).
        return Float.valueOf(this.longitude).hashCode() + ((Float.valueOf(this.latitude).hashCode() + 527) * 31);
    }

    @Override
    public final String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.latitude);
        parcel.writeFloat(this.longitude);
    }

    /**
     * The bounds are inclusive, so (90, -180) is accepted and (90.5, 0) fails the argument check.
     * The Parcel constructor does no such check.
     */
    public GeoPoint(float latitude, float longitude) {
        Assertions.checkArgument("Invalid latitude or longitude", latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
