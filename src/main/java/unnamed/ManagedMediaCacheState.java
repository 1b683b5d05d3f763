/*
 * Immutable snapshot of a media cache view: the entry list, file count and byte total, when stats
 * were last updated, a ScanPhase, and optional progress fields for an operation. Changed states
 * come from copy$default, which keeps any field whose mask bit is set and takes the passed value
 * otherwise. equals, hashCode and toString cover all ten fields in declaration order.
 */
package unnamed;

import java.util.List;

public final class ManagedMediaCacheState {
   public final List entries;
   public final int totalFileCount;
   public final long totalSizeBytes;
   /**
    * Fields typed Long, String or Integer may be null, and hashCode counts a null one as 0.
    */
   public final Long lastStatsUpdatedAt;
   public final boolean isRefreshingStats;
   /**
    * phase must not be null: hashCode calls phase.hashCode() directly, and a null phase would also
    * read as busy.
    */
   public final ScanPhase phase;
   public final String operationMessage;
   public final Integer operationProcessed;
   public final Integer operationTotal;
   public final Long lastOperationCompletedAt;

   /**
    * Mask bits 1, 2 and 4 replace entries, file count and size with SharedEmptyList.instance, 0
    * and 0L; every other field is fixed to null, false or ScanPhase.Idle. E.g. mask 7 yields an
    * empty, idle state whatever the first three arguments are.
    */
   public ManagedMediaCacheState(List entries, int totalFileCount, long totalSizeBytes, int mask) {
      this((mask & 1) != 0 ? SharedEmptyList.instance : entries, (mask & 2) != 0 ? 0 : totalFileCount, (mask & 4) != 0 ? 0L : totalSizeBytes, (Long)null, false, ScanPhase.Idle, (String)null, (Integer)null, (Integer)null, (Long)null);
   }

   /**
    * Each mask bit from 1 up to 512 stands for one field in declaration order; a set bit keeps
    * that field from state and ignores the argument. E.g. mask 1022, every bit but 1, changes only
    * entries, while mask 0 takes all ten arguments as given, nulls included.
    */
   public static ManagedMediaCacheState copy$default(ManagedMediaCacheState state, List entries, int totalFileCount, long totalSizeBytes, Long lastStatsUpdatedAt, boolean isRefreshingStats, ScanPhase phase, String operationMessage, Integer operationProcessed, Integer operationTotal, Long lastOperationCompletedAt, int mask) {
      List newEntries = entries;
      if ((mask & 1) != 0) {
         newEntries = state.entries;
      }

      int newFileCount = totalFileCount;
      if ((mask & 2) != 0) {
         newFileCount = state.totalFileCount;
      }

      long newSizeBytes = totalSizeBytes;
      if ((mask & 4) != 0) {
         newSizeBytes = state.totalSizeBytes;
      }

      Long newStatsUpdatedAt = lastStatsUpdatedAt;
      if ((mask & 8) != 0) {
         newStatsUpdatedAt = state.lastStatsUpdatedAt;
      }

      boolean newRefreshing = isRefreshingStats;
      if ((mask & 16) != 0) {
         newRefreshing = state.isRefreshingStats;
      }

      ScanPhase newPhase = phase;
      if ((mask & 32) != 0) {
         newPhase = state.phase;
      }

      String newMessage = operationMessage;
      if ((mask & 64) != 0) {
         newMessage = state.operationMessage;
      }

      Integer newProcessed = operationProcessed;
      if ((mask & 128) != 0) {
         newProcessed = state.operationProcessed;
      }

      Integer newTotal = operationTotal;
      if ((mask & 256) != 0) {
         newTotal = state.operationTotal;
      }

      Long newCompletedAt = lastOperationCompletedAt;
      if ((mask & 512) != 0) {
         newCompletedAt = state.lastOperationCompletedAt;
      }

      return new ManagedMediaCacheState(newEntries, newFileCount, newSizeBytes, newStatsUpdatedAt, newRefreshing, newPhase, newMessage, newProcessed, newTotal, newCompletedAt);
   }

   public final List getEntries() {
      return this.entries;
   }

   public final Long getLastStatsUpdatedAt() {
      return this.lastStatsUpdatedAt;
   }

   public final int getTotalFileCount() {
      return this.totalFileCount;
   }

   public final long getTotalSizeBytes() {
      return this.totalSizeBytes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ManagedMediaCacheState)) {
         return false;
      } else {
         ManagedMediaCacheState that = (ManagedMediaCacheState)other;
         // Fields are compared in declaration order and the first mismatch returns false; phase is
         // compared by identity, which is enough for enum constants.
         if (!ye4.p(this.entries, that.entries)) {
            return false;
         } else if (this.totalFileCount != that.totalFileCount) {
            return false;
         } else if (this.totalSizeBytes != that.totalSizeBytes) {
            return false;
         } else if (!ye4.p(this.lastStatsUpdatedAt, that.lastStatsUpdatedAt)) {
            return false;
         } else if (this.isRefreshingStats != that.isRefreshingStats) {
            return false;
         } else if (this.phase != that.phase) {
            return false;
         } else if (!ye4.p(this.operationMessage, that.operationMessage)) {
            return false;
         } else if (!ye4.p(this.operationProcessed, that.operationProcessed)) {
            return false;
         } else if (!ye4.p(this.operationTotal, that.operationTotal)) {
            return false;
         } else {
            return ye4.p(this.lastOperationCompletedAt, that.lastOperationCompletedAt);
         }
      }
   }

   /**
    * Busy means any phase other than Idle; isRefreshingStats plays no part, so a stats refresh
    * alone never makes the state busy.
    */
   public final boolean isBusy() {
      boolean busy;
      if (this.phase != ScanPhase.Idle) {
         busy = true;
      } else {
         busy = false;
      }

      return busy;
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier chain over all ten fields in the same order as equals, so equal states
      // hash alike; entries must be non-null here.
      int result = this.entries.hashCode() * 31;
      result = HashMix.mixInt(this.totalFileCount, result, 31);
      result = StringFormat.mixLong(this.totalSizeBytes, result, 31);
      Long statsUpdatedAt = this.lastStatsUpdatedAt;
      result = HashUtil.mixBoolean((result + (statsUpdatedAt == null ? 0 : statsUpdatedAt.hashCode())) * 31, 31, this.isRefreshingStats);
      result = (this.phase.hashCode() + result) * 31;
      String message = this.operationMessage;
      result = (result + (message == null ? 0 : message.hashCode())) * 31;
      Integer processed = this.operationProcessed;
      result = (result + (processed == null ? 0 : processed.hashCode())) * 31;
      Integer total = this.operationTotal;
      result = (result + (total == null ? 0 : total.hashCode())) * 31;
      Long completedAt = this.lastOperationCompletedAt;
      return result + (completedAt != null ? completedAt.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // The printed prefix is ManagedMediaCacheUiState, so log searches should use that text.
      StringBuilder builder = new StringBuilder("ManagedMediaCacheUiState(entries=");
      builder.append(this.entries);
      builder.append(", totalFileCount=");
      builder.append(this.totalFileCount);
      builder.append(", totalSizeBytes=");
      builder.append(this.totalSizeBytes);
      builder.append(", lastStatsUpdatedAt=");
      builder.append(this.lastStatsUpdatedAt);
      builder.append(", isRefreshingStats=");
      builder.append(this.isRefreshingStats);
      builder.append(", phase=");
      builder.append(this.phase);
      builder.append(", operationMessage=");
      builder.append(this.operationMessage);
      builder.append(", operationProcessed=");
      builder.append(this.operationProcessed);
      builder.append(", operationTotal=");
      builder.append(this.operationTotal);
      builder.append(", lastOperationCompletedAt=");
      builder.append(this.lastOperationCompletedAt);
      builder.append(")");
      return builder.toString();
   }

   /**
    * The full constructor stores all ten values as given, with no checks; both the masked
    * constructor and copy$default end up here.
    */
   public ManagedMediaCacheState(List entries, int totalFileCount, long totalSizeBytes, Long lastStatsUpdatedAt, boolean isRefreshingStats, ScanPhase phase, String operationMessage, Integer operationProcessed, Integer operationTotal, Long lastOperationCompletedAt) {
      this.entries = entries;
      this.totalFileCount = totalFileCount;
      this.totalSizeBytes = totalSizeBytes;
      this.lastStatsUpdatedAt = lastStatsUpdatedAt;
      this.isRefreshingStats = isRefreshingStats;
      this.phase = phase;
      this.operationMessage = operationMessage;
      this.operationProcessed = operationProcessed;
      this.operationTotal = operationTotal;
      this.lastOperationCompletedAt = lastOperationCompletedAt;
   }
}
