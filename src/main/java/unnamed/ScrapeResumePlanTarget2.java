/*
 * Holds one indexed target: string keys, two JSON payloads, a label, an optional query and a
 * completion flag, compared, hashed and printed field by field.
 */
package unnamed;

public final class ScrapeResumePlanTarget2 {
    public final int index;
    public final String stableRomKey;
    public final String jobJson;
    public final String romJson;
    public final String tabLabel;
    public final String customQuery;
    public final boolean completed;

    public ScrapeResumePlanTarget2(int index, String stableRomKey, String jobJson, String romJson, String tabLabel, String customQuery, boolean completed) {
        // jobJson must not be null, since getClass throws on null; every other string field may be
        // null.
        jobJson.getClass();
        this.index = index;
        this.stableRomKey = stableRomKey;
        this.jobJson = jobJson;
        this.romJson = romJson;
        this.tabLabel = tabLabel;
        this.customQuery = customQuery;
        this.completed = completed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrapeResumePlanTarget2)) {
            return false;
        }
        ScrapeResumePlanTarget2 scrapeResumePlanTarget2 = (ScrapeResumePlanTarget2) obj;
        // Equality covers all seven fields and compares the strings null-safely, matching the
        // fields folded into hashCode.
        return this.index == scrapeResumePlanTarget2.index && ObjectEquality.areEqual(this.stableRomKey, scrapeResumePlanTarget2.stableRomKey) && ObjectEquality.areEqual(this.jobJson, scrapeResumePlanTarget2.jobJson) && ObjectEquality.areEqual(this.romJson, scrapeResumePlanTarget2.romJson) && ObjectEquality.areEqual(this.tabLabel, scrapeResumePlanTarget2.tabLabel) && ObjectEquality.areEqual(this.customQuery, scrapeResumePlanTarget2.customQuery) && this.completed == scrapeResumePlanTarget2.completed;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in declaration order, multiplying by 31 between steps, with a null
        // string adding 0; jobJson is mixed in through HashCombiner.hashField using the running
        // value.
        int indexHash = Integer.hashCode(this.index) * 31;
        String str = this.stableRomKey;
        int jobHash = HashCombiner.hashField((indexHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.jobJson);
        String str2 = this.romJson;
        int romHash = (jobHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.tabLabel;
        int tabHash = (romHash + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.customQuery;
        return Boolean.hashCode(this.completed) + ((tabHash + (str4 != null ? str4.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The text form starts with ScrapeResumePlanTarget(index= and lists every field in
        // declaration order, ending with completed and a closing parenthesis.
        StringBuilder builder = HashCombiner.startToString(this.index, "ScrapeResumePlanTarget(index=", ", stableRomKey=", this.stableRomKey, ", jobJson=");
        HashCombiner.appendFields(builder, this.jobJson, ", romJson=", this.romJson, ", tabLabel=");
        HashCombiner.appendFields(builder, this.tabLabel, ", customQuery=", this.customQuery, ", completed=");
        return BundleBuilder.appendBooleanClose(builder, this.completed, ")");
    }
}
