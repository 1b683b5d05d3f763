/*
 * Immutable options pairing an aspect-ratio preset id with a preferNative flag. equals and
 * hashCode both use the two fields.
 */
package unnamed;

public final class RomIconSizeOptions {
    public final String aspectRatioPresetId;
    public final boolean preferNative;

    public RomIconSizeOptions(String aspectRatioPresetId, boolean preferNative) {
        this.preferNative = preferNative;
        this.aspectRatioPresetId = aspectRatioPresetId;
    }

    public final String getAspectRatioPresetId() {
        return this.aspectRatioPresetId;
    }

    public final boolean isPreferNative() {
        return this.preferNative;
    }

    public String toString() {
        return "RomIconSizeOptions(preferNative=" + this.preferNative + ", aspectRatioPresetId=" + this.aspectRatioPresetId + ")";
    }

    public int hashCode() {
        // The hash is 31 times the flag's hash plus the id's hash; for example, true gives 1231 ×
        // 31 = 38161 plus the id's hash. Both this and equals call methods on aspectRatioPresetId,
        // so a null id throws NullPointerException.
        return (Boolean.hashCode(this.preferNative) * 31) + this.aspectRatioPresetId.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RomIconSizeOptions)) {
            return false;
        }
        RomIconSizeOptions other = (RomIconSizeOptions) obj;
        return this.preferNative == other.preferNative && this.aspectRatioPresetId.equals(other.aspectRatioPresetId);
    }
}
