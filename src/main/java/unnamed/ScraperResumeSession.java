/*
 * A snapshot of a scraping batch that can be resumed. It records the room session, which scraper
 * ran and its options, the batch size and progress, the job in progress, the jobs still queued,
 * whether it stopped awaiting a selection, and when it was saved. equals, hashCode and toString
 * all cover the same eleven fields. Only roomSessionId and currentJob are handled as possibly null
 * there.
 */
package unnamed;

import java.util.ArrayList;

public final class ScraperResumeSession {
    public final String roomSessionId;
    public final String scraperId;
    public final String scraperLabel;
    public final boolean batchForceRefresh;
    public final boolean preferAutoSelect;
    public final int batchTotal;
    public final int processedBeforeCurrentJob;
    public final ScraperRomJob currentJob;
    public final ArrayList queuedJobs;
    public final boolean awaitingSelection;
    public final long savedAt;

    /**
     * Stores the caller's ArrayList itself, so later changes to that list show through this object
     * and alter its hash.
     */
    public ScraperResumeSession(String str, String str2, String str3, boolean z, boolean z2, int i, int i2, ScraperRomJob scraperRomJob, ArrayList arrayList, boolean z3, long j) {
        this.roomSessionId = str;
        this.scraperId = str2;
        this.scraperLabel = str3;
        this.batchForceRefresh = z;
        this.preferAutoSelect = z2;
        this.batchTotal = i;
        this.processedBeforeCurrentJob = i2;
        this.currentJob = scraperRomJob;
        this.queuedJobs = arrayList;
        this.awaitingSelection = z3;
        this.savedAt = j;
    }

    /**
     * Nullable fields go through Intrinsics.areEqual and primitives through ==. Because savedAt is
     * compared too, two snapshots of the same batch saved at different times are unequal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScraperResumeSession) {
                ScraperResumeSession ScraperResumeSession = (ScraperResumeSession) obj;
                if (Intrinsics.areEqual(this.roomSessionId, ScraperResumeSession.roomSessionId) && this.scraperId.equals(ScraperResumeSession.scraperId) && this.scraperLabel.equals(ScraperResumeSession.scraperLabel) && this.batchForceRefresh == ScraperResumeSession.batchForceRefresh && this.preferAutoSelect == ScraperResumeSession.preferAutoSelect && this.batchTotal == ScraperResumeSession.batchTotal && this.processedBeforeCurrentJob == ScraperResumeSession.processedBeforeCurrentJob && Intrinsics.areEqual(this.currentJob, ScraperResumeSession.currentJob) && this.queuedJobs.equals(ScraperResumeSession.queuedJobs) && this.awaitingSelection == ScraperResumeSession.awaitingSelection && this.savedAt == ScraperResumeSession.savedAt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.roomSessionId;
        // Folds fields in declaration order with multiplier 31. roomSessionId counts as 0 when
        // null, then scraperId, scraperLabel, both flags, batchTotal and processedBeforeCurrentJob
        // are mixed in through the helper combiners.
        int combineInt = StringUtils.combineInt(this.processedBeforeCurrentJob, StringUtils.combineInt(this.batchTotal, HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(HashCombiner.hashCombineString(HashCombiner.hashCombineString((str == null ? 0 : str.hashCode()) * 31, 31, this.scraperId), 31, this.scraperLabel), 31, this.batchForceRefresh), 31, this.preferAutoSelect), 31), 31);
        ScraperRomJob scraperRomJob = this.currentJob;
        // currentJob counts as 0 when null. The running hash is then multiplied by 31 and folded
        // with queuedJobs and awaitingSelection, and Long.hashCode(savedAt) is added last.
        return Long.hashCode(this.savedAt) + HashCombiner.hashCombineBoolean(StringFormat.hashCombineList(this.queuedJobs, (combineInt + (scraperRomJob != null ? scraperRomJob.hashCode() : 0)) * 31, 31), 31, this.awaitingSelection);
    }

    public final String toString() {
        // The helper calls write the labels and values in field order. Each one ends on the label
        // whose value the next step appends.
        StringBuilder buildFieldString = HashCombiner.buildFieldString("ScraperResumeSession(roomSessionId=", this.roomSessionId, ", scraperId=", this.scraperId, ", scraperLabel=");
        StringUtils.appendFields(buildFieldString, this.scraperLabel, ", batchForceRefresh=", this.batchForceRefresh, ", preferAutoSelect=");
        CommonUtils.appendBoolStrings(this.batchTotal, ", batchTotal=", ", processedBeforeCurrentJob=", buildFieldString, this.preferAutoSelect);
        buildFieldString.append(this.processedBeforeCurrentJob);
        buildFieldString.append(", currentJob=");
        buildFieldString.append(this.currentJob);
        buildFieldString.append(", queuedJobs=");
        buildFieldString.append(this.queuedJobs);
        buildFieldString.append(", awaitingSelection=");
        buildFieldString.append(this.awaitingSelection);
        buildFieldString.append(", savedAt=");
        // Finishes with savedAt and the closing parenthesis.
        return StringFormat.appendLong(this.savedAt, ")", buildFieldString);
    }
}
