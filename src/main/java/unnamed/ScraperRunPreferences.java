/*
 * An immutable set of options for a scraper run: region, language, a visual aspect option id, two
 * feature flags and an optional target media slot. Equality compares all six fields in turn, and
 * hashCode and toString use the same fields. A second constructor fills in defaults for the
 * arguments chosen by a bitmask.
 */
package unnamed;

public final class ScraperRunPreferences {
    public final Region region;
    /**
     * Also typed as Region, and it defaults to the same RegionDefaults.DEFAULT value as region.
     */
    public final Region language;
    public final String visualAspectOptionId;
    public final boolean useSteamGridDbHomeIconsForBoxArt;
    public final boolean scrapeMissingPlatformTitles;
    /**
     * Null means no target slot, and null is also the default.
     */
    public final Integer targetMediaSlotIndex;

    public ScraperRunPreferences(Region region, Region language, String visualAspectOptionId, boolean useSteamGridDbHomeIconsForBoxArt, boolean scrapeMissingPlatformTitles, Integer targetMediaSlotIndex) {
        this.region = region;
        this.language = language;
        this.visualAspectOptionId = visualAspectOptionId;
        this.useSteamGridDbHomeIconsForBoxArt = useSteamGridDbHomeIconsForBoxArt;
        this.scrapeMissingPlatformTitles = scrapeMissingPlatformTitles;
        this.targetMediaSlotIndex = targetMediaSlotIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScraperRunPreferences)) return false;
        if (!Intrinsics.areEqual(this.region, ((ScraperRunPreferences)o).region)) return false;
        if (!Intrinsics.areEqual(this.language, ((ScraperRunPreferences)o).language)) return false;
        if (!Intrinsics.areEqual(this.visualAspectOptionId, ((ScraperRunPreferences)o).visualAspectOptionId)) return false;
        if (this.useSteamGridDbHomeIconsForBoxArt != ((ScraperRunPreferences)o).useSteamGridDbHomeIconsForBoxArt) return false;
        if (this.scrapeMissingPlatformTitles != ((ScraperRunPreferences)o).scrapeMissingPlatformTitles) return false;
        return Intrinsics.areEqual(this.targetMediaSlotIndex, ((ScraperRunPreferences)o).targetMediaSlotIndex);
    }

    @Override
    public int hashCode() {
        // region and language must not be null, because their hashCode is called directly, while
        // equals accepts nulls. The chain starts from (region*31 + language)*31 and then mixes in
        // the option id and the two flags in declaration order, with multiplier 31.
        int hash = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixString((this.language.hashCode() + this.region.hashCode() * 31) * 31, 31, this.visualAspectOptionId), 31, this.useSteamGridDbHomeIconsForBoxArt), 31, this.scrapeMissingPlatformTitles);
        // The slot index is added last with no further multiply, and null adds 0.
        return hash + (this.targetMediaSlotIndex != null ? this.targetMediaSlotIndex.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ScraperRunPreferences(region=");
        builder.append(this.region);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", visualAspectOptionId=");
        // Appends the option id, the box-art label, its flag and the next label in a single call.
        StringUtils.appendValueAndFlag(builder, this.visualAspectOptionId, ", useSteamGridDbHomeIconsForBoxArt=", this.useSteamGridDbHomeIconsForBoxArt, ", scrapeMissingPlatformTitles=");
        return builder.append(this.scrapeMissingPlatformTitles).append(", targetMediaSlotIndex=").append(this.targetMediaSlotIndex).append(")").toString();
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ScraperRunPreferences(Region region, Region language, String visualAspectOptionId, boolean useSteamGridDbHomeIconsForBoxArt, boolean scrapeMissingPlatformTitles, Integer targetMediaSlotIndex, int defaultsMask) {
        // For example, a defaultsMask of 5 (bits 1 and 4) sets region to RegionDefaults.DEFAULT
        // and the option id to "auto" and keeps the other four arguments. A mask of 63 replaces
        // all six.
        this((defaultsMask & 1) != 0 ? RegionDefaults.DEFAULT : region,
                (defaultsMask & 2) != 0 ? RegionDefaults.DEFAULT : language,
                (defaultsMask & 4) != 0 ? "auto" : visualAspectOptionId,
                (defaultsMask & 8) != 0 ? false : useSteamGridDbHomeIconsForBoxArt,
                (defaultsMask & 16) != 0 ? false : scrapeMissingPlatformTitles,
                (defaultsMask & 32) != 0 ? null : targetMediaSlotIndex);
    }
}
