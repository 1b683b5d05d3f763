/*
 * Holds one value snapshot of a batch run's progress: processed and total counts, a phase, the
 * current ROM and folder or console, an optional attempt number and a list of recent logs. The
 * full constructor stores the values as given. The short constructor starts a fresh state with 0
 * processed, no attempt and an empty log list. equals, hashCode and toString cover all seven
 * fields in the same order.
 */
package unnamed;

import java.util.List;

public final class RetroBatchProgressState {

   /**
    * Boxed so that it can be null. The short constructor leaves it null, and hashCode counts null
    * as 0.
    */
   public final Integer attempt;
   public final String currentFolderOrConsole;
   public final String currentRom;
   public final String phase;
   public final int processed;
   public final List recentLogs;
   public final int total;

   public RetroBatchProgressState(int processed, int total, String phase, String currentRom, String currentFolderOrConsole, Integer attempt, List recentLogs) {
      this.processed = processed;
      this.total = total;
      this.phase = phase;
      this.currentRom = currentRom;
      this.currentFolderOrConsole = currentFolderOrConsole;
      this.attempt = attempt;
      this.recentLogs = recentLogs;
   }

   // A set 0x8 bit in the mask leaves currentRom unset
   public RetroBatchProgressState(String phase, int total, String currentRom, int mask, String currentFolderOrConsole) {
      // For example, mask 8 with currentRom "a" gives currentRom null, processed 0, attempt null
      // and the shared empty list as recentLogs. Mask 0 keeps "a".
      this(0, total, phase, (mask & 8) != 0 ? null : currentRom, currentFolderOrConsole, null, EmptyItemList.INSTANCE);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RetroBatchProgressState)) {
         return false;
      } else {
         RetroBatchProgressState that = (RetroBatchProgressState) other;
         if (this.processed != that.processed) {
            return false;
         } else if (this.total != that.total) {
            return false;
         } else if (!Equality.areEqual(this.phase, that.phase)) {
            return false;
         } else if (!Equality.areEqual(this.currentRom, that.currentRom)) {
            return false;
         } else if (!Equality.areEqual(this.currentFolderOrConsole, that.currentFolderOrConsole)) {
            return false;
         } else if (!Equality.areEqual(this.attempt, that.attempt)) {
            return false;
         } else if (!Equality.areEqual(this.recentLogs, that.recentLogs)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in with factor 31 in equals order. recentLogs is dereferenced with no
      // null guard, so hashCode needs it non-null, which the short constructor guarantees by
      // passing the empty list.
      int result = Integer.hashCode(this.processed) * 31;
      result = HashCombiner.hashCombineString(StringUtils.hashCombineInt(this.total, result, 31), 31, this.phase);
      result = (result + (this.currentRom == null ? 0 : this.currentRom.hashCode())) * 31;
      result = (result + (this.currentFolderOrConsole == null ? 0 : this.currentFolderOrConsole.hashCode())) * 31;
      result = (result + (this.attempt != null ? this.attempt.hashCode() : 0)) * 31;
      return this.recentLogs.hashCode() + result;
   }

   @Override
   public final String toString() {
      // Starts the text with the processed and total pairs and leaves the phase label open for the
      // next call to fill.
      StringBuilder builder = StringBuilderSupport.startWithIntPair("RetroBatchProgressState(processed=", this.processed, ", total=", this.total, ", phase=");
      HashCombiner.appendStringPair(builder, this.phase, ", currentRom=", this.currentRom, ", currentFolderOrConsole=");
      return HashCombiner.appendValueAndClose(
         builder.append(this.currentFolderOrConsole).append(", attempt=").append(this.attempt).append(", recentLogs="), this.recentLogs, ")"
      );
   }
}
