/*
 * Immutable two-value pair that compares equal to any PairView holding equal values.
 */
package unnamed;

public final class ObjectPair implements PairView {
   public final Object first;
   public final Object second;

   public ObjectPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object getFirst() {
      return this.first;
   }

   @Override
   public final Object getSecond() {
      return this.second;
   }

   @Override
   public final boolean equals(Object other) {
      // Any PairView implementation can match, not only ObjectPair, and null or any other type
      // gives false.
      if (other instanceof PairView) {
         PairView pair = (PairView) other;
         Object otherFirst = pair.getFirst();
         if (Intrinsics.areEqual(this.first, otherFirst) && Intrinsics.areEqual(this.second, pair.getSecond())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Object first = this.first;
      // The hash is 31 times the first hash plus the second, with null counting as 0, so a pair of
      // two nulls hashes to 0.
      int result = (first != null ? first.hashCode() : 0) * 31;
      Object second = this.second;
      return result + (second != null ? second.hashCode() : 0);
   }
}
