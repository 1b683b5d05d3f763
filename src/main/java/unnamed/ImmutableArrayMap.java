/*
 * An immutable two-way map backed by one flat array of alternating keys and values. keyOffset
 * picks which slot of each pair acts as the key: 0 here and 1 in the inverse. The public
 * constructor builds one hash table over keys and another over values, so a repeated key or a
 * repeated value throws. The inverse shares the same array, holds the value table and points back
 * here, so inverse.inverse is the original map.
 */
package unnamed;

import java.util.Collection;

public final class ImmutableArrayMap extends ImmutableMap {
   public static final ImmutableArrayMap EMPTY;
   public final transient Object hashTable;
   public final transient Object[] keyValueTable;
   public final transient int keyOffset;
   public final transient int entryCount;
   public final transient ImmutableArrayMap inverse;

   static {
      EMPTY = new ImmutableArrayMap();
   }

   public ImmutableArrayMap(int entryCount, Object[] keyValueTable) {
      super();
      this.keyValueTable = keyValueTable;
      this.entryCount = entryCount;
      this.keyOffset = 0;
      int tableSize;
      // Maps with 0 or 1 entries are built with table size 0.
      if (entryCount >= 2) {
         tableSize = ImmutableCollection.chooseTableSize(entryCount);
      } else {
         tableSize = 0;
      }

      Object keyTable = ArrayMapHelper.build(keyValueTable, this.entryCount, tableSize, 0);
      // build signals a conflict by returning an Object[] instead of a table; index 2 holds the
      // ConflictEntry whose exception is thrown, so construction never completes.
      if (keyTable instanceof Object[]) {
         throw ((ConflictEntry)((Object[])keyTable)[2]).toException();
      } else {
         this.hashTable = keyTable;
         Object valueTable = ArrayMapHelper.build(keyValueTable, this.entryCount, tableSize, 1);
         if (valueTable instanceof Object[]) {
            throw ((ConflictEntry)((Object[])valueTable)[2]).toException();
         } else {
            // The inverse reads each pair's value as its key through offset 1 and receives this
            // map as its own inverse, so no further inverse is built.
            this.inverse = new ImmutableArrayMap(valueTable, keyValueTable, this.entryCount, this);
         }
      }
   }

   @Override
   public final ImmutableCollection createEntrySet() {
      return new EntrySetView(this, this.keyValueTable, this.keyOffset, this.entryCount);
   }

   @Override
   public final ImmutableCollection createValues() {
      return new MapKeySetView(this, new ArrayView(this.keyValueTable, this.keyOffset, this.entryCount));
   }

   @Override
   public final ImmutableSet createKeySet() {
      throw new AssertionError("should never be called");
   }

   @Override
   public final boolean isPartial() {
      return false;
   }

   @Override
   public final Object get(Object key) {
      Object found = ArrayMapHelper.lookup(this.hashTable, this.keyValueTable, this.entryCount, this.keyOffset, key);
      return found == null ? null : found;
   }

   @Override
   public final ImmutableSet valueSet() {
      // Values are served by the inverse's key set, which relies on the value hash table built in
      // the constructor.
      return this.inverse.keySet();
   }

   @Override
   public final int size() {
      return this.entryCount;
   }

   @Override
   public final Collection values() {
      return this.inverse.keySet();
   }

   public ImmutableArrayMap() {
      super();
      this.hashTable = null;
      this.keyValueTable = new Object[0];
      this.keyOffset = 0;
      this.entryCount = 0;
      // The empty map is its own inverse, with no hash table and a zero-length array.
      this.inverse = this;
   }

   public ImmutableArrayMap(Object hashTable, Object[] keyValueTable, int entryCount, ImmutableArrayMap inverse) {
      super();
      this.hashTable = hashTable;
      this.keyValueTable = keyValueTable;
      this.keyOffset = 1;
      this.entryCount = entryCount;
      this.inverse = inverse;
   }
}
