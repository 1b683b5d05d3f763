/*
 * Value pair of a display mode id and a refresh rate, with field-wise equality, hashing and string
 * form.
 */
package unnamed;

public final class AppliedMode {
    public final int modeId;
    public final float refreshRate;

    public AppliedMode(int i, float f) {
        this.modeId = i;
        this.refreshRate = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppliedMode)) {
            return false;
        }
        AppliedMode appliedMode = (AppliedMode) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return this.modeId == appliedMode.modeId && Float.compare(this.refreshRate, appliedMode.refreshRate) == 0;
    }

    public final int hashCode() {
        // Equals 31 * modeId + Float.hashCode(refreshRate); for example, modeId 2 contributes 62.
        return Float.hashCode(this.refreshRate) + (Integer.hashCode(this.modeId) * 31);
    }

    public final String toString() {
        return "AppliedMode(modeId=" + this.modeId + ", refreshRate=" + this.refreshRate + ")";
    }
}
