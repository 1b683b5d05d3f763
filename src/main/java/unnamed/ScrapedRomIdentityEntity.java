/*
 * Value record of one ROM's identity: a stable key, ROM id, tab id and label, display name, URI
 * and an update time in milliseconds. equals, hashCode and toString each cover all seven fields,
 * so two records match only when every field, timestamp included, is the same.
 */
package unnamed;

public final class ScrapedRomIdentityEntity {

    public final String stableRomKey;
    public final String romId;
    public final String tabId;
    public final String tabLabel;
    public final String displayName;
    public final String romUri;
    public final long updatedAtMs;

    public ScrapedRomIdentityEntity(String stableRomKey, String romId, String tabId, String tabLabel, String displayName, String romUri, long updatedAtMs) {
        this.stableRomKey = stableRomKey;
        this.romId = romId;
        this.tabId = tabId;
        this.tabLabel = tabLabel;
        this.displayName = displayName;
        this.romUri = romUri;
        this.updatedAtMs = updatedAtMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScrapedRomIdentityEntity)) {
            return false;
        }
        ScrapedRomIdentityEntity entity = (ScrapedRomIdentityEntity) o;
        // Fields are compared in declaration order through Intrinsics.areEqual, which accepts
        // nulls. The first difference returns false.
        if (!Intrinsics.areEqual(this.stableRomKey, entity.stableRomKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.romId, entity.romId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabId, entity.tabId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabLabel, entity.tabLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, entity.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.romUri, entity.romUri)) {
            return false;
        }
        // The timestamp takes part in equality, so the same ROM saved at two different times gives
        // two unequal records.
        return this.updatedAtMs == entity.updatedAtMs;
    }

    @Override
    public final int hashCode() {
        // stableRomKey.hashCode() is called directly, so hashCode needs a non-null key. tabLabel
        // is the one field with an explicit null check, and a null tabLabel counts as 0.
        int result = HashCombiner.combine(HashCombiner.combine(this.stableRomKey.hashCode() * 31, 31, this.romId), 31, this.tabId);
        String tabLabel = this.tabLabel;
        int hash = HashCombiner.combine(HashCombiner.combine((result + (tabLabel == null ? 0 : tabLabel.hashCode())) * 31, 31, this.displayName), 31, this.romUri);
        // Long.hashCode mixes the upper and lower 32 bits of the timestamp before it is added to
        // the running hash.
        return Long.hashCode(this.updatedAtMs) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashCombiner.newLabeledBuilder("ScrapedRomIdentityEntity(stableRomKey=", this.stableRomKey, ", romId=", this.romId, ", tabId=");
        HashCombiner.appendLabeled(builder, this.tabId, ", tabLabel=", this.tabLabel, ", displayName=");
        HashCombiner.appendLabeled(builder, this.displayName, ", romUri=", this.romUri, ", updatedAtMs=");
        // Closes the text with the timestamp and a parenthesis, so the output ends like ",
        // updatedAtMs=1000)".
        return StringFormat.appendLongWithSuffix(this.updatedAtMs, ")", builder);
    }
}
