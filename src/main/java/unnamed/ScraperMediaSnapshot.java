/*
 * Holds five lists of scraped media files for one item, plus a PlaybackFlags value derived from
 * them once in the constructor. toString, hashCode and equals use only the five lists, so
 * availability never takes part in equality. Since it is computed from those lists, equal
 * snapshots still agree on it.
 */
package unnamed;

import java.util.List;

public final class ScraperMediaSnapshot {
   public final List iconFiles;
   public final List titleFiles;
   public final List heroFiles;
   public final List slideFiles;
   public final List soundbiteFiles;
   public final PlaybackFlags availability;

   public ScraperMediaSnapshot(List iconFiles, List titleFiles, List heroFiles, List slideFiles, List soundbiteFiles) {
      this.iconFiles = iconFiles;
      this.titleFiles = titleFiles;
      this.heroFiles = heroFiles;
      this.slideFiles = slideFiles;
      this.soundbiteFiles = soundbiteFiles;
      // Each flag is true when its list is non-empty, since isEmpty() ^ true is plain negation.
      // For example, an empty slide list and a one-item icon list give slides false and icons
      // true.
      this.availability = new PlaybackFlags(iconFiles.isEmpty() ^ true, titleFiles.isEmpty() ^ true, heroFiles.isEmpty() ^ true, slideFiles.isEmpty() ^ true, soundbiteFiles.isEmpty() ^ true);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ScraperMediaSnapshot(iconFiles=");
      builder.append(this.iconFiles);
      builder.append(", titleFiles=");
      builder.append(this.titleFiles);
      builder.append(", heroFiles=");
      builder.append(this.heroFiles);
      builder.append(", slideFiles=");
      builder.append(this.slideFiles);
      builder.append(", soundbiteFiles=");
      builder.append(this.soundbiteFiles);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Hashes the lists in declaration order; availability is left out, as in equals.
      return (((this.iconFiles.hashCode() * 31 + this.titleFiles.hashCode()) * 31 + this.heroFiles.hashCode()) * 31 + this.slideFiles.hashCode()) * 31 + this.soundbiteFiles.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScraperMediaSnapshot)) {
         return false;
      } else {
         ScraperMediaSnapshot snapshot = (ScraperMediaSnapshot)other;
         if (!ye4.p(this.iconFiles, snapshot.iconFiles)) {
            return false;
         } else if (!ye4.p(this.titleFiles, snapshot.titleFiles)) {
            return false;
         } else if (!ye4.p(this.heroFiles, snapshot.heroFiles)) {
            return false;
         } else if (!ye4.p(this.slideFiles, snapshot.slideFiles)) {
            return false;
         } else {
            return ye4.p(this.soundbiteFiles, snapshot.soundbiteFiles);
         }
      }
   }

   /**
    * The default snapshot passes the same EmptyList3.INSTANCE for all five lists.
    */
   public ScraperMediaSnapshot() {
      this(EmptyList3.INSTANCE, EmptyList3.INSTANCE, EmptyList3.INSTANCE, EmptyList3.INSTANCE, EmptyList3.INSTANCE);
   }
}
