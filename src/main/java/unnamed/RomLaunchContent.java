/*
 * Immutable value holding launch content in raw and normalized forms, a normalized integer, a tag
 * and the gameNativeSource string. It compares, hashes and prints field by field.
 */
package unnamed;

public final class RomLaunchContent {
    public final String gameNativeSource;
    public final String normalizedContent;
    public final Integer normalizedContentInt;
    public final String rawContent;
    public final String tag;

    /**
     * The parameter order differs from the order used by equals, hashCode and toString, which all
     * start from rawContent.
     */
    public RomLaunchContent(Integer normalizedContentInt, String rawContent, String normalizedContent, String tag, String gameNativeSource) {
        this.normalizedContentInt = normalizedContentInt;
        this.rawContent = rawContent;
        this.normalizedContent = normalizedContent;
        this.tag = tag;
        this.gameNativeSource = gameNativeSource;
    }

    public final String getGameNativeSource() {
        return this.gameNativeSource;
    }

    public final String getNormalizedContent() {
        return this.normalizedContent;
    }

    public final Integer getNormalizedContentInt() {
        return this.normalizedContentInt;
    }

    public final String getTag() {
        return this.tag;
    }

    public final boolean equals(Object obj) {
        // Identical references skip every field check; otherwise all five fields must match.
        if (this != obj) {
            if (!(obj instanceof RomLaunchContent)) {
                return false;
            }
            RomLaunchContent RomLaunchContent = (RomLaunchContent) obj;
            // rawContent is compared with equals directly, so it must be non-null. The other four
            // fields may be null.
            if (!this.rawContent.equals(RomLaunchContent.rawContent) || !EqualityUtils.areEqual(this.normalizedContent, RomLaunchContent.normalizedContent) || !EqualityUtils.areEqual(this.normalizedContentInt, RomLaunchContent.normalizedContentInt) || !EqualityUtils.areEqual(this.tag, RomLaunchContent.tag) || !EqualityUtils.areEqual(this.gameNativeSource, RomLaunchContent.gameNativeSource)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Hashing starts from rawContent and folds in the remaining fields with a multiplier of
        // 31. A null field handled here adds 0.
        int iC = HashCombiner.hashField(this.rawContent.hashCode() * 31, 31, this.normalizedContent);
        Integer num = this.normalizedContentInt;
        int iHashCode = (iC + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.tag;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.gameNativeSource;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        // Lists the five fields in the same order equals checks them.
        StringBuilder builder = HashCombiner.startBuilder("RomLaunchContent(rawContent=", this.rawContent, ", normalizedContent=", this.normalizedContent, ", normalizedContentInt=");
        builder.append(this.normalizedContentInt);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(", gameNativeSource=");
        return CommonUtils.appendTwoAndGet(builder, this.gameNativeSource, ")");
    }
}
