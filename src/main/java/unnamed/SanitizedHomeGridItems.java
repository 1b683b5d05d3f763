/*
 * Value type pairing a list of items with an int count named `omitted`. Equality, hashing and
 * `toString` all use both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class SanitizedHomeGridItems {
   public final ArrayList items;
   public final int omitted;

   /**
    * The constructor takes the count first, while fields and `toString` list the items first.
    */
   public SanitizedHomeGridItems(int omitted, ArrayList items) {
      this.items = items;
      this.omitted = omitted;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SanitizedHomeGridItems) {
            SanitizedHomeGridItems that = (SanitizedHomeGridItems)other;
            if (this.items.equals(that.items) && this.omitted == that.omitted) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Example: an empty list (hash 1) with omitted 2 gives 2 + 31 = 33.
      return Integer.hashCode(this.omitted) + this.items.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "SanitizedHomeGridItems(items=" + this.items + ", omitted=" + this.omitted + ")";
   }
}
