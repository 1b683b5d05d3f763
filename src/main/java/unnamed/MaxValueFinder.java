/*
 * Supplies the largest size among the entries of holder.items. Index 0 measures each entry by
 * content.primarySize(), and any other index uses content.secondary.size(). An empty list yields
 * 0.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueFinder implements Action {
   public final int index;
   public final ItemGroup holder;

   public MaxValueFinder(ItemGroup holder, int index) {
      this.index = index;
      this.holder = holder;
   }

   @Override
   public final Object get() {
      int kind = this.index;
      ItemGroup holder = this.holder;
      float fallback = 0.0F;
      switch(kind) {
         case 0: {
            ArrayList items = (ArrayList)holder.items;
            Object best = null;
            // holder.items must be an ArrayList of SizedEntry, or the casts fail.
            if (!items.isEmpty()) {
               best = items.get(0);
               float bestSize = ((SizedEntry)best).content.primarySize();
               int last = items.size() - 1;
               if (last >= 1) {
                  int position = 1;

                  while(true) {
                     Object candidate = items.get(position);
                     float size = ((SizedEntry)candidate).content.primarySize();
                     // Replacing only on a strict increase keeps the earliest of equal sizes:
                     // sizes 3, 7, 7, 2 pick the entry at position 1 and return 7. Float.compare
                     // ranks NaN above every number, so a NaN size wins once it is seen.
                     if (Float.compare(bestSize, size) < 0) {
                        best = candidate;
                        bestSize = size;
                     }

                     // The check comes after the compare, so positions 1 through size minus 1 are
                     // each visited exactly once.
                     if (position == last) {
                        break;
                     }

                     ++position;
                  }
               }
            }

            SizedEntry entry = (SizedEntry)best;
            if (entry != null) {
               // The result is read again from the chosen entry rather than taken from bestSize.
               // fallback stays 0 when the list was empty.
               fallback = entry.content.primarySize();
            }

            return fallback;
         }
         default: {
            ArrayList items = (ArrayList)holder.items;
            Object best = null;
            if (!items.isEmpty()) {
               best = items.get(0);
               float bestSize = ((SizedEntry)best).content.secondary.size();
               int last = items.size() - 1;
               if (last >= 1) {
                  int position = 1;

                  while(true) {
                     Object candidate = items.get(position);
                     float size = ((SizedEntry)candidate).content.secondary.size();
                     // Uses the same selection rule as case 0, applied to the secondary size.
                     if (Float.compare(bestSize, size) < 0) {
                        best = candidate;
                        bestSize = size;
                     }

                     if (position == last) {
                        break;
                     }

                     ++position;
                  }
               }
            }

            SizedEntry entry = (SizedEntry)best;
            if (entry != null) {
               fallback = entry.content.secondary.size();
            }

            return fallback;
         }
      }
   }
}
