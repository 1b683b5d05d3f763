/*
 * Immutable record of how to resume a scrape session: scraper identity, refresh and auto-select
 * options, download mode, selection strategy, preferences JSON, batch total, whether a selection
 * is awaited, and the target list. equals, hashCode and toString cover all eleven fields in
 * declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class ScrapeResumePlanSnapshot {
    public final String sessionId;
    public final String scraperId;
    public final String scraperLabel;
    public final boolean batchForceRefresh;
    public final boolean preferAutoSelect;
    public final String mediaDownloadMode;
    public final String selectionStrategy;
    public final String preferencesJson;
    public final int batchTotal;
    public final boolean awaitingSelection;
    public final ArrayList targets;

    public ScrapeResumePlanSnapshot(String sessionId, String scraperId, String scraperLabel, boolean batchForceRefresh, boolean preferAutoSelect, String mediaDownloadMode, String selectionStrategy, String preferencesJson, int batchTotal, boolean awaitingSelection, ArrayList targets) {
        // Only the three identifier strings are checked here. mediaDownloadMode, selectionStrategy
        // and preferencesJson may be null, and equals and hashCode treat null as a value.
        Objects.requireNonNull(sessionId);
        Objects.requireNonNull(scraperId);
        Objects.requireNonNull(scraperLabel);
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
        this.targets = targets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrapeResumePlanSnapshot)) {
            return false;
        }
        ScrapeResumePlanSnapshot snapshot = (ScrapeResumePlanSnapshot) other;
        // String fields use the null-tolerant ObjectEquality. targets is compared last with
        // ArrayList.equals, which checks elements in order.
        if (ObjectEquality.areEqual(this.sessionId, snapshot.sessionId) && ObjectEquality.areEqual(this.scraperId, snapshot.scraperId) && ObjectEquality.areEqual(this.scraperLabel, snapshot.scraperLabel) && this.batchForceRefresh == snapshot.batchForceRefresh && this.preferAutoSelect == snapshot.preferAutoSelect && ObjectEquality.areEqual(this.mediaDownloadMode, snapshot.mediaDownloadMode) && ObjectEquality.areEqual(this.selectionStrategy, snapshot.selectionStrategy) && ObjectEquality.areEqual(this.preferencesJson, snapshot.preferencesJson) && this.batchTotal == snapshot.batchTotal && this.awaitingSelection == snapshot.awaitingSelection) {
            return this.targets.equals(snapshot.targets);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from sessionId.hashCode()*31, and the helpers then fold in scraperId through
        // preferAutoSelect using multiplier 31.
        int hash = DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashString(DataClassSupport.hashString(this.sessionId.hashCode() * 31, 31, this.scraperId), 31, this.scraperLabel), 31, this.batchForceRefresh), 31, this.preferAutoSelect);
        String str = this.mediaDownloadMode;
        // Each nullable string adds its hash, or 0 when null, before multiplying by 31. So with
        // mediaDownloadMode null, this step is just hash*31.
        int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.selectionStrategy;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.preferencesJson;
        // batchTotal and awaitingSelection are folded in by helpers, and targets' hash is added at
        // the end without a further multiply.
        return this.targets.hashCode() + DataClassSupport.hashBoolean(DataClassMembers.hashInt(this.batchTotal, (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31, 31), 31, this.awaitingSelection);
    }

    @Override
    public final String toString() {
        // Each helper appends a value followed by the next label, so the labels must follow field
        // order. The result reads as ScrapeResumePlanSnapshot(sessionId=..., ..., targets=[...]).
        StringBuilder sb = DataClassSupport.startToString("ScrapeResumePlanSnapshot(sessionId=", this.sessionId, ", scraperId=", this.scraperId, ", scraperLabel=");
        DataClassMembers.appendStringAndBoolean(sb, this.scraperLabel, ", batchForceRefresh=", this.batchForceRefresh, ", preferAutoSelect=");
        DataClassMembers.appendBooleanAndString(sb, this.preferAutoSelect, ", mediaDownloadMode=", this.mediaDownloadMode, ", selectionStrategy=");
        DataClassSupport.appendStringPair(sb, this.selectionStrategy, ", preferencesJson=", this.preferencesJson, ", batchTotal=");
        // This helper takes its arguments in a different order: the int, both labels, the builder,
        // then the boolean.
        DataClassFormatting.appendIntAndBoolean(this.batchTotal, ", awaitingSelection=", ", targets=", sb, this.awaitingSelection);
        sb.append(this.targets);
        sb.append(")");
        return sb.toString();
    }
}
