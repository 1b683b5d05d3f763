/*
 * Presents a map's key-value pairs as a read-only indexed list, building each entry on demand from
 * the map's flat array. In that array each pair takes two adjacent slots, and keyOffset says which
 * slot of the pair holds the key.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableList2 {
   public final ImmutableMap map;

   public ImmutableEntryList(ImmutableMap map) {
      super();
      this.map = map;
   }

   @Override
   public final Object get(int index) {
      ImmutableMap var6 = this.map;
      // Throws for any index outside 0 to size - 1.
      IndexChecks.checkElementIndex(index, var6.size);
      Object[] var4 = var6.entries;
      int var2 = index * 2;
      int keyOffset = var6.keyOffset;
      Object var8 = var4[var2 + keyOffset];
      Objects.requireNonNull(var8);
      // The value sits in the other slot of the pair. For example, with index 2 and keyOffset 1
      // the key is read from slot 5 and the value from slot 4.
      Object var7 = var4[var2 + (keyOffset ^ 1)];
      Objects.requireNonNull(var7);
      return new AbstractMap.SimpleImmutableEntry<>(var8, var7);
   }

   @Override
   public final boolean isImmutable() {
      return true;
   }

   @Override
   public final int size() {
      return this.map.size;
   }
}
