/*
 * Provides a live Collection view of an ArrayMap2's values, so reads, clears and removals act
 * directly on the backing map. Adding is refused. Removal by value finds the matching positions
 * through indexOfValue or valueAt and deletes the whole entry with removeAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView2 implements Collection {
   public final ArrayMap2 map;

   public MapValuesView2(ArrayMap2 map) {
      this.map = map;
   }

   @Override
   public final boolean add(Object var1) {
      // A value cannot enter the map without a key, so every add operation throws.
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection var1) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object var1) {
      // Membership depends on indexOfValue finding an index of zero or more.
      return this.map.indexOfValue(var1) >= 0;
   }

   @Override
   public final boolean containsAll(Collection var1) {
      for (Object element : var1) {
         if (!this.contains(element)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      // The iterator walks the backing map, so it reflects later changes to the map.
      return new IndexedIterator(this.map, 1);
   }

   @Override
   public final boolean remove(Object var1) {
      ArrayMap2 var4 = this.map;
      // Only one entry is removed per call, even when several keys hold the same value.
      int var3 = var4.indexOfValue(var1);
      if (var3 >= 0) {
         var4.removeAt(var3);
         return true;
      }

      return false;
   }

   @Override
   public final boolean removeAll(Collection var1) {
      ArrayMap2 var3 = this.map;
      int var4 = var3.size;
      boolean var2 = false;
      // removeAt shifts later entries down by one, so the loop checks the same index again and
      // lowers the bound. For example, with size 3 and a removal at 1, the next check is index 1
      // again with bound 2.
      for (int var5 = 0; var5 < var4; var5++) {
         if (var1.contains(var3.valueAt(var5))) {
            var3.removeAt(var5);
            var5--;
            var4--;
            var2 = true;
         }
      }

      return var2;
   }

   @Override
   public final boolean retainAll(Collection var1) {
      ArrayMap2 var3 = this.map;
      int var4 = var3.size;
      boolean var2 = false;
      for (int var5 = 0; var5 < var4; var5++) {
         // This is the inverse test: an entry is removed when its value is not in the given
         // collection, with the same index adjustment as removeAll.
         if (!var1.contains(var3.valueAt(var5))) {
            var3.removeAt(var5);
            var5--;
            var4--;
            var2 = true;
         }
      }

      return var2;
   }

   @Override
   public final int size() {
      return this.map.size;
   }

   @Override
   public final Object[] toArray(Object[] var1) {
      ArrayMap2 var5 = this.map;
      int var3 = var5.size;
      // If the given array is too short, a new one is made with the same component type and
      // exactly size slots.
      if (var1.length < var3) {
         var1 = (Object[])Array.newInstance(var1.getClass().getComponentType(), var3);
      }

      for (int var7 = 0; var7 < var3; ++var7) {
         var1[var7] = var5.valueAt(var7);
      }

      // When the array has room left over, the slot just after the last value is set to null, as
      // the Collection contract asks.
      if (var1.length > var3) {
         var1[var3] = null;
      }

      return var1;
   }

   @Override
   public final Object[] toArray() {
      ArrayMap2 var4 = this.map;
      int var2 = var4.size;
      // Returns a new untyped array filled in map order.
      Object[] var3 = new Object[var2];

      for(int var1 = 0; var1 < var2; ++var1) {
         var3[var1] = var4.valueAt(var1);
      }

      return var3;
   }
}
