/*
 * Remembers every long id passed to filterNewIds in one static set that keeps insertion order, and
 * separately holds the last navigation state that passed a validity check.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SeenIdTracker {
   public static final SeenIdTracker INSTANCE = new SeenIdTracker();
   public static final LinkedHashSet seenIds = new LinkedHashSet();
   public static BrowserEngineNavigationState pendingCallback;

   public final synchronized Set filterNewIds(LinkedHashSet ids) {
      boolean isEmpty;
      if (ids.isEmpty()) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      if (isEmpty) {
         return EmptySetValue.INSTANCE;
      } else {
         LinkedHashSet newIds = new LinkedHashSet();
         Iterator iterator = ids.iterator();

         while (iterator.hasNext()) {
            long id = ((Number)iterator.next()).longValue();
            // add returns false for an id already seen, so with 1 and 2 seen, an input of 2 and 3
            // returns only 3 and records it; ids are never removed.
            if (seenIds.add(id)) {
               newIds.add(id);
            }
         }

         return newIds;
      }
   }

   public final synchronized void storeIfValid(BrowserEngineNavigationState state, ViewMode2 viewMode) {
      viewMode.getClass();
      if (ColorUtils2.isValidFor(state, viewMode)) {
         // An invalid state leaves the earlier pendingCallback in place.
         pendingCallback = state;
      }
   }
}
