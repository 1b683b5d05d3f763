/*
 * Value object that names a write target for a scrape resume plan through stableRomKey, romJson,
 * tabLabel and customQuery, plus legacyJobJson. equals, hashCode and toString cover all five
 * fields. romJson and legacyJobJson are compared with plain equals, so romJson must not be null;
 * the other three strings may be.
 */
package unnamed;

public final class ScrapeResumePlanTarget {
    public final String stableRomKey;
    public final String romJson;
    public final String tabLabel;
    public final String customQuery;
    public final String legacyJobJson;

    public ScrapeResumePlanTarget(String str, String str2, String str3, String str4) {
        this.stableRomKey = str;
        this.romJson = str2;
        this.tabLabel = str3;
        this.customQuery = str4;
        // No constructor argument sets this field, so every instance holds an empty value and
        // equality rests on the other four fields.
        this.legacyJobJson = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrapeResumePlanTarget)) {
            return false;
        }
        ScrapeResumePlanTarget scrapeResumePlanTarget = (ScrapeResumePlanTarget) obj;
        if (!Intrinsics.areEqual(this.stableRomKey, scrapeResumePlanTarget.stableRomKey)) {
            return false;
        }
        if (!this.romJson.equals(scrapeResumePlanTarget.romJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabLabel, scrapeResumePlanTarget.tabLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customQuery, scrapeResumePlanTarget.customQuery)) {
            return false;
        }
        return this.legacyJobJson.equals(scrapeResumePlanTarget.legacyJobJson);
    }

    @Override
    public final int hashCode() {
        String str = this.stableRomKey;
        // A null string adds 0; for example, a null stableRomKey starts the hash at 0 before
        // romJson is combined in.
        int combined = HashCombiner.combine((str == null ? 0 : str.hashCode()) * 31, 31, this.romJson);
        String str1 = this.tabLabel;
        int iHashCode = (combined + (str1 == null ? 0 : str1.hashCode())) * 31;
        String str2 = this.customQuery;
        // legacyJobJson is added last, without a multiply after it.
        return this.legacyJobJson.hashCode() + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is ScrapeResumePlanWriteTarget, not the class name.
        StringBuilder sb = HashCombiner.startBuilder("ScrapeResumePlanWriteTarget(stableRomKey=", this.stableRomKey, ", romJson=", this.romJson, ", tabLabel=");
        HashCombiner.appendFields(sb, this.tabLabel, ", customQuery=", this.customQuery, ", legacyJobJson=");
        return CommonUtils.appendTwoAndGet(sb, this.legacyJobJson, ")");
    }
}
