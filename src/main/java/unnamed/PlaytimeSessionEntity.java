/*
 * Immutable record of one playtime session. It holds the entry and title, the launched package, a
 * type string, a duration and start and finish times in milliseconds, and a migration flag.
 * toString, hashCode and equals cover all nine fields in the same order, so two entities are equal
 * only when every field matches, sessionId included.
 */
package unnamed;

public final class PlaytimeSessionEntity {
   public final long sessionId;
   public final String entryId;
   public final String title;
   public final String launchedPkg;
   public final String type;
   public final long durationMs;
   public final long startedAtMs;
   public final long finishedAtMs;
   public final boolean migratedFromLatestSnapshot;

   public PlaytimeSessionEntity(long sessionId, String entryId, String title, String launchedPkg, String type, long durationMs, long startedAtMs, long finishedAtMs, boolean migratedFromLatestSnapshot) {
      this.sessionId = sessionId;
      this.entryId = entryId;
      this.title = title;
      this.launchedPkg = launchedPkg;
      this.type = type;
      this.durationMs = durationMs;
      this.startedAtMs = startedAtMs;
      this.finishedAtMs = finishedAtMs;
      this.migratedFromLatestSnapshot = migratedFromLatestSnapshot;
   }

   // migrated unless bit 0x100 of flags is set
   public PlaytimeSessionEntity(String entryId, String title, String launchedPkg, String type, long durationMs, long startedAtMs, long finishedAtMs, int flags) {
      // Fixes sessionId at 0. Flags 0x100 give migratedFromLatestSnapshot false and flags 0 give
      // true. Entities built this way are equal whenever their other eight fields match.
      this(0L, entryId, title, launchedPkg, type, durationMs, startedAtMs, finishedAtMs, (flags & 256) == 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PlaytimeSessionEntity(sessionId=");
      builder.append(this.sessionId);
      builder.append(", entryId=");
      builder.append(this.entryId);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", launchedPkg=");
      builder.append(this.launchedPkg);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", durationMs=");
      builder.append(this.durationMs);
      builder.append(", startedAtMs=");
      builder.append(this.startedAtMs);
      builder.append(", finishedAtMs=");
      builder.append(this.finishedAtMs);
      builder.append(", migratedFromLatestSnapshot=");
      builder.append(this.migratedFromLatestSnapshot);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-based combination over every field; the four string fields are
      // dereferenced directly, so each must be non-null or hashCode throws NullPointerException.
      return (((((((Long.hashCode(this.sessionId) * 31 + this.entryId.hashCode()) * 31 + this.title.hashCode()) * 31 + this.launchedPkg.hashCode()) * 31 + this.type.hashCode()) * 31 + Long.hashCode(this.durationMs)) * 31 + Long.hashCode(this.startedAtMs)) * 31 + Long.hashCode(this.finishedAtMs)) * 31 + Boolean.hashCode(this.migratedFromLatestSnapshot);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaytimeSessionEntity)) {
         return false;
      } else {
         PlaytimeSessionEntity entity = (PlaytimeSessionEntity)other;
         if (this.sessionId != entity.sessionId) {
            return false;
         } else if (!ye4.p(this.entryId, entity.entryId)) {
            return false;
         } else if (!ye4.p(this.title, entity.title)) {
            return false;
         } else if (!ye4.p(this.launchedPkg, entity.launchedPkg)) {
            return false;
         } else if (!ye4.p(this.type, entity.type)) {
            return false;
         } else if (this.durationMs != entity.durationMs) {
            return false;
         } else if (this.startedAtMs != entity.startedAtMs) {
            return false;
         } else if (this.finishedAtMs != entity.finishedAtMs) {
            return false;
         } else {
            return this.migratedFromLatestSnapshot == entity.migratedFromLatestSnapshot;
         }
      }
   }
}
