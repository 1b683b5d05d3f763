/*
 * Groups a launcher tab and a console id with the ROMs and hash map collected for them, as a value
 * with field-based equality.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PreRaCandidate {
   public final LauncherTabConfig tab;
   public final int consoleId;
   public final ArrayList roms;
   public final Map hashes;

   public PreRaCandidate(LauncherTabConfig tab, int consoleId, ArrayList roms, Map hashes) {
      // tab and hashes are checked non-null, but roms is not; equals calls roms.equals directly,
      // so roms has to be non-null in practice.
      tab.getClass();
      hashes.getClass();
      this.tab = tab;
      this.consoleId = consoleId;
      this.roms = roms;
      this.hashes = hashes;
   }

   public final Map getHashes() {
      return this.hashes;
   }

   /**
    * Returns the stored ArrayList itself, so changes made through it alter this candidate's
    * equality and hash.
    */
   public final List getRoms() {
      return this.roms;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof PreRaCandidate) {
            PreRaCandidate candidate = (PreRaCandidate)other;
            if (ObjectUtils.areEqual(this.tab, candidate.tab) && this.consoleId == candidate.consoleId && this.roms.equals(candidate.roms) && ObjectUtils.areEqual(this.hashes, candidate.hashes)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds tab, consoleId and roms with the multiplier 31, then adds the hash of the hashes map
      // last.
      return this.hashes.hashCode() + StringFormat.combineList(this.roms, StringUtils.combineHash(this.consoleId, this.tab.hashCode() * 31, 31), 31);
   }

   @Override
   public final String toString() {
      return "PreRaCandidate(tab=" + this.tab + ", consoleId=" + this.consoleId + ", roms=" + this.roms + ", hashes=" + this.hashes + ")";
   }
}
