/*
 * Value holder for one console's entry list and its last-updated time. Equality, hashing and text
 * are built from all three fields.
 */
package unnamed;

import java.util.List;

public final class ConsoleGameList {
   public final int consoleId;
   public final long lastUpdated;
   public final List entries;

   public ConsoleGameList(int consoleId, long lastUpdated, List entries) {
      this.consoleId = consoleId;
      this.lastUpdated = lastUpdated;
      this.entries = entries;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConsoleGameList)) {
         return false;
      } else {
         ConsoleGameList list = (ConsoleGameList)other;
         if (this.consoleId != list.consoleId) {
            return false;
         } else if (this.lastUpdated != list.lastUpdated) {
            return false;
         } else {
            // entries is compared with List.equals, so element order matters, and a null list here
            // or in hashCode throws NullPointerException.
            return this.entries.equals(list.entries);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash of consoleId times 31 is mixed with lastUpdated by the helper, then the entries
      // hash is added, so equal objects hash equally.
      return DataClassHelpers.hashWithLong(this.lastUpdated, Integer.hashCode(this.consoleId) * 31, 31) + this.entries.hashCode();
   }

   @Override
   public final String toString() {
      return "RetroAchievementConsoleGameList(consoleId=" + this.consoleId + ", lastUpdated=" + this.lastUpdated + ", entries=" + this.entries + ")";
   }
}
