/*
 * Value holder for restored home-layout sources. It holds lists of app and ROM shortcut ids and
 * collection keys, two widget lists, sets of restored and unresolved keys, a map of placement key
 * rewrites, and four counts. The constructor keeps the passed collections as given, so later
 * changes made by a caller show through. equals, hashCode and toString all walk the fields in
 * declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class HomeLayoutRestoredSources {
   public final List appShortcutIds;
   public final List romShortcutIds;
   public final List rommCollectionKeys;
   public final ArrayList imageWidgets;
   public final ArrayList iisuWidgets;
   public final LinkedHashSet restoredKeys;
   public final LinkedHashMap placementKeyRewrites;
   public final LinkedHashSet unresolvedKeys;
   public final int restoredAppCount;
   public final int restoredRomCount;
   public final int restoredCollectionCount;
   public final int restoredWidgetCount;

   /**
    * Stores every reference as passed, with no null check. equals and hashCode later call methods
    * on each collection, so none of them may be null.
    */
   public HomeLayoutRestoredSources(List appShortcutIds, List romShortcutIds, List rommCollectionKeys, ArrayList imageWidgets, ArrayList iisuWidgets, LinkedHashSet restoredKeys, LinkedHashMap placementKeyRewrites, LinkedHashSet unresolvedKeys, int restoredAppCount, int restoredRomCount, int restoredCollectionCount, int restoredWidgetCount) {
      super();
      this.appShortcutIds = appShortcutIds;
      this.romShortcutIds = romShortcutIds;
      this.rommCollectionKeys = rommCollectionKeys;
      this.imageWidgets = imageWidgets;
      this.iisuWidgets = iisuWidgets;
      this.restoredKeys = restoredKeys;
      this.placementKeyRewrites = placementKeyRewrites;
      this.unresolvedKeys = unresolvedKeys;
      this.restoredAppCount = restoredAppCount;
      this.restoredRomCount = restoredRomCount;
      this.restoredCollectionCount = restoredCollectionCount;
      this.restoredWidgetCount = restoredWidgetCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // instanceof together with the final class means only this type can compare equal. The
         // first field that does not match ends the check.
         if (other instanceof HomeLayoutRestoredSources) {
            HomeLayoutRestoredSources that = (HomeLayoutRestoredSources)other;
            if (!this.appShortcutIds.equals(that.appShortcutIds)) {
               return false;
            }

            if (!this.romShortcutIds.equals(that.romShortcutIds)) {
               return false;
            }

            if (!this.rommCollectionKeys.equals(that.rommCollectionKeys)) {
               return false;
            }

            if (!this.imageWidgets.equals(that.imageWidgets)) {
               return false;
            }

            if (!this.iisuWidgets.equals(that.iisuWidgets)) {
               return false;
            }

            // Set and map equality ignore iteration order, so two LinkedHashSets or LinkedHashMaps
            // with the same entries in different orders still match. The lists and ArrayLists
            // above must match element by element, in order.
            if (!this.restoredKeys.equals(that.restoredKeys)) {
               return false;
            }

            if (!this.placementKeyRewrites.equals(that.placementKeyRewrites)) {
               return false;
            }

            if (!this.unresolvedKeys.equals(that.unresolvedKeys)) {
               return false;
            }

            // The counts are compared only after every collection has matched.
            if (this.restoredAppCount != that.restoredAppCount) {
               return false;
            }

            if (this.restoredRomCount != that.restoredRomCount) {
               return false;
            }

            if (this.restoredCollectionCount != that.restoredCollectionCount) {
               return false;
            }

            if (this.restoredWidgetCount != that.restoredWidgetCount) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Folds the fields with multiplier 31 from the inside out. appShortcutIds seeds the chain,
      // and each helper receives the running value. The three key collections are mixed in by
      // hand, then the counts. restoredWidgetCount is added last, with no further multiply.
      return Integer.hashCode(this.restoredWidgetCount)
         + StringUtils.hashOfInt(
            this.restoredCollectionCount,
            StringUtils.hashOfInt(
               this.restoredRomCount,
               StringUtils.hashOfInt(
                  this.restoredAppCount,
                  (((this.restoredKeys.hashCode() + StringFormat.hashOfList(this.iisuWidgets, StringFormat.hashOfList(this.imageWidgets, HashCombiner.hashOfList(this.rommCollectionKeys, HashCombiner.hashOfList(this.romShortcutIds, this.appShortcutIds.hashCode() * 31, 31), 31), 31), 31))
                              * 31
                           + this.placementKeyRewrites.hashCode())
                        * 31
                     + this.unresolvedKeys.hashCode())
                  * 31,
                  31
               ),
               31
            ),
            31
         );
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("HomeLayoutRestoredSources(appShortcutIds=");
      builder.append(this.appShortcutIds);
      builder.append(", romShortcutIds=");
      builder.append(this.romShortcutIds);
      builder.append(", rommCollectionKeys=");
      builder.append(this.rommCollectionKeys);
      builder.append(", imageWidgets=");
      builder.append(this.imageWidgets);
      builder.append(", iisuWidgets=");
      builder.append(this.iisuWidgets);
      builder.append(", restoredKeys=");
      builder.append(this.restoredKeys);
      builder.append(", placementKeyRewrites=");
      builder.append(this.placementKeyRewrites);
      builder.append(", unresolvedKeys=");
      builder.append(this.unresolvedKeys);
      builder.append(", restoredAppCount=");
      builder.append(this.restoredAppCount);
      builder.append(", restoredRomCount=");
      builder.append(this.restoredRomCount);
      builder.append(", restoredCollectionCount=");
      // restoredCollectionCount, the widget label, restoredWidgetCount and the closing text are
      // passed to StringBuilderUtils.finishWithInts, whose result is the returned string.
      return StringBuilderUtils.finishWithInts(this.restoredCollectionCount, this.restoredWidgetCount, ", restoredWidgetCount=", ")", builder);
   }
}
