/*
 * An immutable session record holding an id, a status, an update time, a target count, and the
 * target and patch lists. toString, hashCode and equals cover all six fields.
 */
package unnamed;

import java.util.List;

public final class ScrapeCommitSession {

    public final String sessionId;
    public final ScrapeCommitStatus status;
    public final long updatedAtMillis;
    public final int targetCount;
    public final List targets;
    public final List metadataPatches;

    public ScrapeCommitSession(String sessionId, ScrapeCommitStatus status, long updatedAtMillis, int targetCount, List targets, List metadataPatches) {
        this.sessionId = sessionId;
        this.status = status;
        this.updatedAtMillis = updatedAtMillis;
        this.targetCount = targetCount;
        this.targets = targets;
        this.metadataPatches = metadataPatches;
    }

    @Override
    public final String toString() {
        // The time field prints under the label updatedAt, and the list pair is appended by
        // Functions.appendListPair.
        StringBuilder builder = new StringBuilder("ScrapeCommitSession(sessionId=");
        builder.append(this.sessionId);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", updatedAt=");
        MiscHelpers.appendLongWithInt(builder, this.updatedAtMillis, ", targetCount=", this.targetCount);
        Functions.appendListPair(", targets=", ", metadataPatches=", builder, this.targets, this.metadataPatches);
        return builder.append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31. The last list's hash is added without a
        // further multiply.
        int result = this.sessionId.hashCode() * 31;
        result = (this.status.hashCode() + result) * 31;
        result = Functions.mixLong(this.updatedAtMillis, result, 31);
        result = HashSteps.mixInt(this.targetCount, result, 31);
        result = HashCombiner.mixHash(this.targets, result, 31);
        return this.metadataPatches.hashCode() + result;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof ScrapeCommitSession)) {
            return false;
        }
        ScrapeCommitSession scrapeCommitSession = (ScrapeCommitSession) p0;
        // The status is compared by identity, the time and count by value, and both lists with
        // equals.
        return ObjectEquality.areEqual(this.sessionId, scrapeCommitSession.sessionId) && this.status == scrapeCommitSession.status
                && updatedAtMillis == scrapeCommitSession.updatedAtMillis
                && targetCount == scrapeCommitSession.targetCount
                && this.targets.equals(scrapeCommitSession.targets)
                && this.metadataPatches.equals(scrapeCommitSession.metadataPatches);
    }
}
