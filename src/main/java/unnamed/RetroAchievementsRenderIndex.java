/*
 * Value object that pairs a username and a last-update time in milliseconds with a list of
 * entries. Equality, hashing and text are all built from the three fields.
 */
package unnamed;

import java.util.List;

public final class RetroAchievementsRenderIndex {
   public final List entries;
   public final long lastUpdatedMs;
   public final String username;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RetroAchievementsRenderIndex) {
            RetroAchievementsRenderIndex index = (RetroAchievementsRenderIndex)other;
            // username is compared with Checks.areEqual, while entries uses equals directly, so
            // entries must not be null.
            if (Checks.areEqual(this.username, index.username) && this.lastUpdatedMs == index.lastUpdatedMs && this.entries.equals(index.entries)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Needs a non-null username. LongHashing.mix folds lastUpdatedMs into the username hash, and
      // the list hash is added last.
      int hash = this.username.hashCode() * 31;
      int combined = LongHashing.mix(this.lastUpdatedMs, hash, 31);
      return this.entries.hashCode() + combined;
   }

   @Override
   public final String toString() {
      // HashCombiner.buildWithLong supplies a builder already holding the name, username and time;
      // entries and the closing parenthesis are appended after it.
      return HashCombiner.buildWithLong(this.lastUpdatedMs, "RetroAchievementsRenderIndex(username=", this.username, ", lastUpdatedMs=").append(", entries=").append(this.entries).append(")").toString();
   }

   public RetroAchievementsRenderIndex(String username, long lastUpdatedMs, List entries) {
      this.username = username;
      this.lastUpdatedMs = lastUpdatedMs;
      this.entries = entries;
   }
}
