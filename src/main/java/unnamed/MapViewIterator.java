/*
 * Walks an iv0 map slot by slot from 0 up to n, returning keys, MapEntry objects or values
 * depending on kind. Each next and remove compares the map's m counter with a saved copy and
 * throws on a mismatch, and lastIndex remembers the slot last returned so remove can delete that
 * slot's key.
 */
package unnamed;

import java.util.Iterator;

public final class MapViewIterator implements Iterator {
   public final int kind;
   public final iv0 collection;
   public final iv0 map;
   public int expectedModCount;
   public int nextIndex;
   public int lastIndex;

   public MapViewIterator(iv0 map, int kind) {
      super();
      this.kind = kind;
      this.collection = map;
      this.map = map;
      this.expectedModCount = map.m;
      // A nextIndex of -1 means no more elements, so an empty map is exhausted from the start.
      this.nextIndex = map.isEmpty() ? -1 : 0;
      this.lastIndex = -1;
   }

   @Override
   public final boolean hasNext() {
      return this.nextIndex >= 0;
   }

   @Override
   public final Object next() {
      iv0 target = this.map;
      if (target.m != this.expectedModCount) {
         CoroutineLog.throwConcurrentModification();
         return null;
      } else if (!this.hasNext()) {
         ProviderFactory.throwNoSuchElement();
         return null;
      } else {
         Object value;
         selection: {
            int index = this.nextIndex;
            this.lastIndex = index;
            int viewKind = this.kind;
            iv0 source = this.collection;
            // 0 = keys, 1 = entries, otherwise values
            switch (viewKind) {
               case 0:
                  value = source.i()[index];
                  break selection;
               case 1:
                  value = new MapEntry(source, index);
                  break selection;
               default:
                  value = source.j()[index];
            }
         }

         int following = this.nextIndex + 1;
         target = this.map;
         // Once the following slot reaches n, iteration ends: with n = 3, returning slot 2 sets
         // nextIndex to -1.
         if (following >= target.n) {
            following = -1;
         }

         this.nextIndex = following;
         return value;
      }
   }

   @Override
   public final void remove() {
      iv0 target = this.map;
      if (target.m != this.expectedModCount) {
         CoroutineLog.throwConcurrentModification();
      } else if (this.lastIndex < 0) {
         CoroutineLog.throwIllegalState("no calls to next() since the last call to remove()");
      } else {
         // Raised before the removal so that the saved count still matches m after this iterator's
         // own change.
         this.expectedModCount += 32;
         target.remove(target.i()[this.lastIndex]);
         // If iteration had already ended, nextIndex goes from -1 to -2 and hasNext stays false;
         // resetting lastIndex blocks a second remove until next runs again.
         --this.nextIndex;
         this.lastIndex = -1;
      }
   }
}
