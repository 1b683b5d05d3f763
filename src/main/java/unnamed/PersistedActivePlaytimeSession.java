/*
 * Immutable snapshot of one in-progress playtime session: two millisecond timestamps, an entry id,
 * a title, a launched package and an entry type. The constructor rejects null for every reference
 * field, so equals, hashCode and toString can use them without guards. Equality requires all six
 * fields to match, and the hash folds them in the same order.
 */
package unnamed;

import com.calnovik.launcher.playtime.PlaytimeEntryType;

public final class PersistedActivePlaytimeSession {
    /**
     * No check relates the two timestamps; any long, including 0 or negative, is accepted for
     * either.
     */
    public final long pendingStartedAtMs;
    public final long sessionStartedAtMs;
    public final String entryId;
    public final String title;
    public final String launchedPkg;
    public final PlaytimeEntryType type;

    public PersistedActivePlaytimeSession(long pendingStartedAtMs, long sessionStartedAtMs, String entryId, String title, String launchedPkg, PlaytimeEntryType type) {
        // Checks run in field order, so only the first null is reported: a null title together
        // with a null type gives the message "title".
        if (entryId == null) {
            throw new NullPointerException("entryId");
        } else if (title == null) {
            throw new NullPointerException("title");
        } else if (launchedPkg == null) {
            throw new NullPointerException("launchedPkg");
        } else if (type == null) {
            throw new NullPointerException("type");
        } else {
            this.pendingStartedAtMs = pendingStartedAtMs;
            this.sessionStartedAtMs = sessionStartedAtMs;
            this.entryId = entryId;
            this.title = title;
            this.launchedPkg = launchedPkg;
            this.type = type;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersistedActivePlaytimeSession)) {
            return false;
        }
        PersistedActivePlaytimeSession persistedActivePlaytimeSession = (PersistedActivePlaytimeSession) obj;
        // The strings go through a null-tolerant comparison even though the constructor already
        // excludes null; type is compared by reference.
        if (this.pendingStartedAtMs == persistedActivePlaytimeSession.pendingStartedAtMs && this.sessionStartedAtMs == persistedActivePlaytimeSession.sessionStartedAtMs && CoreUtils.areEqual(this.entryId, persistedActivePlaytimeSession.entryId) && CoreUtils.areEqual(this.title, persistedActivePlaytimeSession.title) && CoreUtils.areEqual(this.launchedPkg, persistedActivePlaytimeSession.launchedPkg) && this.type == persistedActivePlaytimeSession.type) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from pendingStartedAtMs's Long hash times 31, folds in sessionStartedAtMs, then
        // entryId, title and launchedPkg, and finally adds type's hash.
        int longHash = StringFormat.combineLong(this.sessionStartedAtMs, Long.hashCode(this.pendingStartedAtMs) * 31, 31);
        int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(longHash, 31, this.entryId), 31, this.title), 31, this.launchedPkg);
        return this.type.hashCode() + hash;
    }

    public final String toString() {
        long pendingStart = this.pendingStartedAtMs;
        long sessionStart = this.sessionStartedAtMs;
        String entry = this.entryId;
        String titleText = this.title;
        String pkg = this.launchedPkg;
        PlaytimeEntryType playtimeEntryType = this.type;
        // Fields are written in declaration order, the same order the constructor takes them,
        // ending with the type and a closing parenthesis.
        StringBuilder builder = StringFormat.start("PersistedActivePlaytimeSession(pendingStartedAtMs=", pendingStart, ", sessionStartedAtMs=");
        builder.append(sessionStart);
        builder.append(", entryId=");
        builder.append(entry);
        HashCombiner.appendFields(builder, ", title=", titleText, ", launchedPkg=", pkg);
        builder.append(", type=");
        builder.append(playtimeEntryType);
        builder.append(")");
        return builder.toString();
    }
}
