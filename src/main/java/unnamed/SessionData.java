/*
 * Immutable record of one play session: when it became pending and when it started, in
 * milliseconds, plus the entry id, title, launched package and type strings. All four strings are
 * required and checked in the constructor. Equality, hashing and the string form cover all six
 * fields in declaration order.
 */
package unnamed;

public final class SessionData {

    public final long pendingStartedAtMs;

    public final long sessionStartedAtMs;

    public final String entryId;
    public final String title;
    public final String launchedPkg;
    public final String type;

    public SessionData(long pendingStartedAtMs, long sessionStartedAtMs, String entryId, String title, String launchedPkg, String type) {
        // Each getClass call throws NullPointerException on a null string, so no instance holds
        // one; the two timestamps are not checked against each other.
        entryId.getClass();
        title.getClass();
        launchedPkg.getClass();
        type.getClass();
        this.pendingStartedAtMs = pendingStartedAtMs;
        this.sessionStartedAtMs = sessionStartedAtMs;
        this.entryId = entryId;
        this.title = title;
        this.launchedPkg = launchedPkg;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionData)) {
            return false;
        }
        SessionData sessionData = (SessionData) obj;
        return this.pendingStartedAtMs == sessionData.pendingStartedAtMs && this.sessionStartedAtMs == sessionData.sessionStartedAtMs && ObjectUtils.areEqual(this.entryId, sessionData.entryId) && ObjectUtils.areEqual(this.title, sessionData.title) && ObjectUtils.areEqual(this.launchedPkg, sessionData.launchedPkg) && ObjectUtils.areEqual(this.type, sessionData.type);
    }

    @Override
    public final int hashCode() {
        // Chains the fields in declaration order with 31 as each multiplier, adding the hash of
        // type last.
        return this.type.hashCode() + HashHelper.hashString(HashHelper.hashString(HashHelper.hashString(DataClassHelper.hashLong(this.sessionStartedAtMs, Long.hashCode(this.pendingStartedAtMs) * 31, 31), 31, this.entryId), 31, this.title), 31, this.launchedPkg);
    }

    @Override
    public final String toString() {
        // The text label reads ActivePlaytimeSessionEntity rather than the class name, which
        // matters when searching logs.
        StringBuilder builder = DataClassHelper.builderWithLong("ActivePlaytimeSessionEntity(pendingStartedAtMs=", this.pendingStartedAtMs, ", sessionStartedAtMs=");
        builder.append(this.sessionStartedAtMs);
        builder.append(", entryId=");
        builder.append(this.entryId);
        HashHelper.appendPairs(builder, ", title=", this.title, ", launchedPkg=", this.launchedPkg);
        return DataClassHelper.appendAndClose(builder, ", type=", this.type, ")");
    }
}
