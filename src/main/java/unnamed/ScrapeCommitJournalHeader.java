/*
 * Value record for a scrape commit journal header: status, session id, update time and target
 * count. Equality is field by field, and the hash follows a 31-based fold.
 */
package unnamed;

public final class ScrapeCommitJournalHeader {
    public final ScrapeStatus status;
    public final String sessionId;
    public final long updatedAt;
    public final int targetCount;

    public ScrapeCommitJournalHeader(ScrapeStatus status, String sessionId, long updatedAt, int targetCount) {
        // A null session id throws NullPointerException here. Status is not checked, but a null
        // status later makes hashCode throw.
        sessionId.getClass();
        this.status = status;
        this.sessionId = sessionId;
        this.updatedAt = updatedAt;
        this.targetCount = targetCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrapeCommitJournalHeader)) {
            return false;
        }
        ScrapeCommitJournalHeader scrapeCommitJournalHeader = (ScrapeCommitJournalHeader) other;
        // Status is compared by reference and the session id through BaseState.areEqual; both
        // numbers must match exactly.
        return this.status == scrapeCommitJournalHeader.status && BaseState.areEqual(this.sessionId, scrapeCommitJournalHeader.sessionId) && this.updatedAt == scrapeCommitJournalHeader.updatedAt && this.targetCount == scrapeCommitJournalHeader.targetCount;
    }

    @Override
    public final int hashCode() {
        // Starts from the status hash times 31 and passes it through HashCombiner with sessionId
        // and StringFormat with updatedAt. The targetCount hash is added last.
        int hashCode = Integer.hashCode(this.targetCount);
        return hashCode + StringFormat.combineLong(this.updatedAt, HashCombiner.combineString(this.status.hashCode() * 31, 31, this.sessionId), 31);
    }

    @Override
    public final String toString() {
        return "ScrapeCommitJournalHeader(status=" + this.status + ", sessionId=" + this.sessionId + ", updatedAt=" + this.updatedAt + ", targetCount=" + this.targetCount + ')';
    }
}
