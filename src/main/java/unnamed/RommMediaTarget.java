/*
 * Value object describing where one piece of remote media for a ROM is stored: target directory,
 * media slot, remote URL, progress label, dedupe key and an optional ROM id. equals and hashCode
 * cover all six fields. The slot is compared by reference, romId null-safely, and the other fields
 * with equals directly.
 */
package unnamed;

import java.io.File;

public final class RommMediaTarget {
    public final File targetDirectory;
    public final MediaSlot slot;
    public final String remoteUrl;
    public final String progressLabel;
    public final String dedupeKey;
    public final String romId;

    public RommMediaTarget(File targetDirectory, MediaSlot slot, String remoteUrl, String progressLabel, String dedupeKey, String romId) {
        // Only slot is null-checked. equals and hashCode call methods on the directory and the
        // three strings directly, so a null there throws from those methods.
        slot.getClass();
        this.targetDirectory = targetDirectory;
        this.slot = slot;
        this.remoteUrl = remoteUrl;
        this.progressLabel = progressLabel;
        this.dedupeKey = dedupeKey;
        this.romId = romId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RommMediaTarget)) {
            return false;
        }
        RommMediaTarget other = (RommMediaTarget) object;
        if (!this.targetDirectory.equals(other.targetDirectory)) {
            return false;
        }
        // The slot is compared by reference.
        if (this.slot != other.slot) {
            return false;
        }
        if (!this.remoteUrl.equals(other.remoteUrl)) {
            return false;
        }
        if (!this.progressLabel.equals(other.progressLabel)) {
            return false;
        }
        if (!this.dedupeKey.equals(other.dedupeKey)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.romId, (Object) other.romId);
    }

    @Override
    public final int hashCode() {
        int hash = this.targetDirectory.hashCode() * 31;
        // The slot hash is added to the directory hash times 31. The URL, label and key are then
        // folded in, in the same order as equals.
        int combined = HashCombiner.combineString(HashCombiner.combineString(HashCombiner.combineString((this.slot.hashCode() + hash) * 31, 31, this.remoteUrl), 31, this.progressLabel), 31, this.dedupeKey);
        String romId = this.romId;
        // A null romId contributes 0, matching its null-safe comparison in equals.
        return combined + (romId == null ? 0 : romId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("RommMediaTarget(targetDirectory=");
        stringBuilder.append(this.targetDirectory);
        stringBuilder.append(", slot=");
        stringBuilder.append((Object) this.slot);
        stringBuilder.append(", remoteUrl=");
        HashCombiner.appendFieldPairs(stringBuilder, this.remoteUrl, ", progressLabel=", this.progressLabel, ", dedupeKey=");
        // romId is printed as null when absent.
        return StringUtils.appendFieldsAndEnd(stringBuilder, this.dedupeKey, ", romId=", this.romId, ")");
    }
}
