/*
 * Walks a flat array of alternating keys and values, moving two slots per step. Kind 0 yields a
 * MapEntry for each pair, kind 1 yields the keys, and any other kind yields the values.
 */
package unnamed;

public final class MapIterator extends BaseIterator {
   public final int kind;

   public MapIterator(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object next() {
      switch(this.kind) {
      case 0: {
         int var5 = this.index;
         // The index always moves by two, so it stays on the key slot of the next pair.
         this.index = var5 + 2;
         Object[] array = this.array;
         return new MapEntry(0, array[var5], array[var5 + 1]);
      }
      case 1: {
         int var5 = this.index;
         this.index = var5 + 2;
         return this.array[var5];
      }
      default: {
         int var5 = this.index;
         this.index = var5 + 2;
         return this.array[var5 + 1];
      }
      }
   }
}
