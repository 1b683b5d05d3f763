/*
 * Wraps an ActiveCollectionState as an ActionEvent key whose text, hash and equality all come from
 * the wrapped collection, so keys over equal collections match in hash-based lookups.
 */
package unnamed;

public final class CollectionKey implements ActionEvent {
   public final ActiveCollectionState collection;

   public CollectionKey(ActiveCollectionState collection) {
      this.collection = collection;
   }

   @Override
   public final String toString() {
      return "Collection(collection=" + this.collection + ")";
   }

   @Override
   public final int hashCode() {
      // Agrees with equals, which compares only the collection field.
      return this.collection.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CollectionKey) {
            CollectionKey key = (CollectionKey)other;
            if (this.collection.equals(key.collection)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
