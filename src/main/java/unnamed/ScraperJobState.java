/*
 * Describes the progress of one scraper job. It holds identifiers and labels, processed and total
 * counts, the current ROM name, a tab label, active and inline-visual-flow flags, and an optional
 * warning. A second constructor fills common defaults, and the value methods cover every field.
 */
package unnamed;

public final class ScraperJobState {
    /**
     * Only label is required, and the constructor throws NullPointerException if it is null. Every
     * other string may be null.
     */
    public final String scraperId;
    public final String scraperLabel;
    public final String label;
    public final int processed;
    /**
     * No relation between processed and total is enforced, so processed may exceed total and total
     * may be 0.
     */
    public final int total;
    public final String currentRomName;
    public final String tabLabel;
    public final boolean isActive;
    public final boolean isInlineVisualFlow;
    public final String warningMessage;

    public ScraperJobState(String scraperId, String scraperLabel, String label, int processed, int total, String currentRomName, String tabLabel, boolean isActive, boolean isInlineVisualFlow, String warningMessage) {
        label.getClass();
        this.scraperId = scraperId;
        this.scraperLabel = scraperLabel;
        this.label = label;
        this.processed = processed;
        this.total = total;
        this.currentRomName = currentRomName;
        this.tabLabel = tabLabel;
        this.isActive = isActive;
        this.isInlineVisualFlow = isInlineVisualFlow;
        this.warningMessage = warningMessage;
    }

    /**
     * Always produces an active job with no warning, and only bit 256 of defaultsMask is read.
     * When that bit is set, isInlineVisualFlow becomes false. Example: mask 256 or 257 gives false
     * whatever was passed, while mask 0 or 1 keeps the passed value.
     */
    public ScraperJobState(String scraperId, String scraperLabel, String label, int processed, int total, String currentRomName, String tabLabel, boolean isInlineVisualFlow, int defaultsMask) {
        this(scraperId, scraperLabel, label, processed, total, currentRomName, tabLabel, true, (defaultsMask & 256) != 0 ? false : isInlineVisualFlow, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScraperJobState)) {
            return false;
        }
        ScraperJobState o = (ScraperJobState) other;
        // Fields are compared in declaration order, returning false at the first difference.
        // isActive and warningMessage take part even though the convenience constructor fixes
        // them.
        if (!Intrinsics.areEqual(this.scraperId, o.scraperId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scraperLabel, o.scraperLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, o.label)) {
            return false;
        }
        if (this.processed != o.processed) {
            return false;
        }
        if (this.total != o.total) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentRomName, o.currentRomName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabLabel, o.tabLabel)) {
            return false;
        }
        if (this.isActive != o.isActive) {
            return false;
        }
        if (this.isInlineVisualFlow != o.isInlineVisualFlow) {
            return false;
        }
        return Intrinsics.areEqual(this.warningMessage, o.warningMessage);
    }

    @Override
    public final int hashCode() {
        // Nullable strings contribute 0, and fields fold in the same order equals compares them.
        // The warning hash is added last without a trailing multiply by 31.
        int base = StringUtils.mixInt(this.total, StringUtils.mixInt(this.processed, HashCombiner.mixString(HashCombiner.mixString((this.scraperId == null ? 0 : this.scraperId.hashCode()) * 31, 31, this.scraperLabel), 31, this.label), 31), 31);
        String romName = this.currentRomName;
        int withRomName = (base + (romName == null ? 0 : romName.hashCode())) * 31;
        String tab = this.tabLabel;
        int withFlags = HashCombiner.mixBoolean(HashCombiner.mixBoolean((withRomName + (tab == null ? 0 : tab.hashCode())) * 31, 31, this.isActive), 31, this.isInlineVisualFlow);
        String warning = this.warningMessage;
        return withFlags + (warning != null ? warning.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashCombiner.startBuilder("ScraperJobState(scraperId=", this.scraperId, ", scraperLabel=", this.scraperLabel, ", label=");
        // Each helper appends the pending value, a label, that field's value and the next label,
        // leaving the last fields to direct appends.
        StringFormat.appendStringThenInt(this.processed, this.label, ", processed=", ", total=", builder);
        ComposeUtil.appendIntThenString(this.total, ", currentRomName=", this.currentRomName, ", tabLabel=", builder);
        StringUtils.appendStringThenBoolean(builder, this.tabLabel, ", isActive=", this.isActive, ", isInlineVisualFlow=");
        builder.append(this.isInlineVisualFlow);
        builder.append(", warningMessage=");
        builder.append(this.warningMessage);
        builder.append(")");
        return builder.toString();
    }
}
