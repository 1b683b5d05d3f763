/*
 * Holds eleven immutable fields describing a scrape session plan. These cover the session and
 * scraper identifiers, refresh and auto-select choices, media download mode, selection strategy,
 * serialized preferences, batch total, an awaitingSelection flag and the last update time. It is a
 * plain value type: equals, hashCode and toString each visit every field in declaration order.
 */
package unnamed;

public final class ScrapeResumePlanEntity {
    /**
     * sessionId, scraperId and scraperLabel are required, and the constructor throws
     * NullPointerException if any is null. The other three strings may be null.
     */
    public final String sessionId;
    public final String scraperId;
    public final String scraperLabel;
    public final boolean batchForceRefresh;
    public final boolean preferAutoSelect;
    public final String mediaDownloadMode;
    public final String selectionStrategy;
    /**
     * Kept as an opaque string: nothing here parses or validates it as JSON.
     */
    public final String preferencesJson;
    public final int batchTotal;
    public final boolean awaitingSelection;
    /**
     * Included in equality, so two plans that differ only in update time are not equal.
     */
    public final long updatedAtMs;

    public ScrapeResumePlanEntity(String sessionId, String scraperId, String scraperLabel, boolean batchForceRefresh, boolean preferAutoSelect, String mediaDownloadMode, String selectionStrategy, String preferencesJson, int batchTotal, boolean awaitingSelection, long updatedAtMs) {
        sessionId.getClass();
        scraperId.getClass();
        scraperLabel.getClass();
        this.sessionId = sessionId;
        this.scraperId = scraperId;
        this.scraperLabel = scraperLabel;
        this.batchForceRefresh = batchForceRefresh;
        this.preferAutoSelect = preferAutoSelect;
        this.mediaDownloadMode = mediaDownloadMode;
        this.selectionStrategy = selectionStrategy;
        this.preferencesJson = preferencesJson;
        this.batchTotal = batchTotal;
        this.awaitingSelection = awaitingSelection;
        this.updatedAtMs = updatedAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrapeResumePlanEntity)) {
            return false;
        }
        ScrapeResumePlanEntity o = (ScrapeResumePlanEntity) other;
        // Fields are checked in declaration order, and the first difference returns false. Strings
        // go through Intrinsics.areEqual, while booleans and ints compare directly.
        if (!Intrinsics.areEqual(this.sessionId, o.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scraperId, o.scraperId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scraperLabel, o.scraperLabel)) {
            return false;
        }
        if (this.batchForceRefresh != o.batchForceRefresh) {
            return false;
        }
        if (this.preferAutoSelect != o.preferAutoSelect) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaDownloadMode, o.mediaDownloadMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectionStrategy, o.selectionStrategy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preferencesJson, o.preferencesJson)) {
            return false;
        }
        if (this.batchTotal != o.batchTotal) {
            return false;
        }
        if (this.awaitingSelection != o.awaitingSelection) {
            return false;
        }
        return this.updatedAtMs == o.updatedAtMs;
    }

    @Override
    public final int hashCode() {
        // Starts from sessionId.hashCode() * 31, which cannot hit a null because the constructor
        // rejects one, then folds in each later field with 31 as the multiplier. The three
        // nullable strings add 0 when null. updatedAtMs is added last through Long.hashCode
        // without a further multiply.
        int base = HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixString(HashCombiner.mixString(this.sessionId.hashCode() * 31, 31, this.scraperId), 31, this.scraperLabel), 31, this.batchForceRefresh), 31, this.preferAutoSelect);
        String downloadMode = this.mediaDownloadMode;
        int withDownloadMode = (base + (downloadMode != null ? downloadMode.hashCode() : 0)) * 31;
        String strategy = this.selectionStrategy;
        int withStrategy = (withDownloadMode + (strategy != null ? strategy.hashCode() : 0)) * 31;
        String preferences = this.preferencesJson;
        return Long.hashCode(this.updatedAtMs) + HashCombiner.mixBoolean(StringUtils.mixInt(this.batchTotal, (withStrategy + (preferences != null ? preferences.hashCode() : 0)) * 31, 31), 31, this.awaitingSelection);
    }

    @Override
    public final String toString() {
        // Each helper appends the pending value, then the next label and its value, then the
        // following label. The chain ends with appendLongAndFinish writing updatedAtMs and the
        // closing parenthesis.
        StringBuilder builder = HashCombiner.startBuilder("ScrapeResumePlanEntity(sessionId=", this.sessionId, ", scraperId=", this.scraperId, ", scraperLabel=");
        StringUtils.appendStringThenBoolean(builder, this.scraperLabel, ", batchForceRefresh=", this.batchForceRefresh, ", preferAutoSelect=");
        StringUtils.appendBooleanThenString(builder, this.preferAutoSelect, ", mediaDownloadMode=", this.mediaDownloadMode, ", selectionStrategy=");
        HashCombiner.appendStringPair(builder, this.selectionStrategy, ", preferencesJson=", this.preferencesJson, ", batchTotal=");
        ComposeUtil.appendIntThenBoolean(this.batchTotal, ", awaitingSelection=", ", updatedAtMs=", builder, this.awaitingSelection);
        return StringFormat.appendLongAndFinish(this.updatedAtMs, ")", builder);
    }
}
