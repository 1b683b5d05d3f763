/*
 * Treats one EdgeInsets value minus another as an EdgeInsets value, side by side. Each getter asks
 * both operands for the same side with the same density, and with the direction as well for left
 * and right. It subtracts the two and floors the result at zero, so a larger subtrahend gives 0
 * rather than a negative inset. Equality and hashing cover both operands in order, so a - b and b
 * - a are different values.
 */
package unnamed;

public final class IntrinsicDifference implements EdgeInsets {
   public final EdgeInsets minuend;
   public final EdgeInsets subtrahend;

   public IntrinsicDifference(EdgeInsets minuend, EdgeInsets subtrahend) {
      this.minuend = minuend;
      this.subtrahend = subtrahend;
   }

   @Override
   public final int getTop(TextStyleParam density) {
      // Example: a top of 24 minus 32 gives -8, which is returned as 0; 32 minus 24 returns 8.
      int difference = this.minuend.getTop(density) - this.subtrahend.getTop(density);
      int clamped = difference;
      if (difference < 0) {
         clamped = 0;
      }

      return clamped;
   }

   @Override
   public final int getLeft(TextStyleParam density, ViewConfiguration2 direction) {
      int difference = this.minuend.getLeft(density, direction) - this.subtrahend.getLeft(density, direction);
      int clamped = difference;
      if (difference < 0) {
         clamped = 0;
      }

      return clamped;
   }

   @Override
   public final int getBottom(TextStyleParam density) {
      int difference = this.minuend.getBottom(density) - this.subtrahend.getBottom(density);
      int clamped = difference;
      if (difference < 0) {
         clamped = 0;
      }

      return clamped;
   }

   @Override
   public final int getRight(TextStyleParam density, ViewConfiguration2 direction) {
      int difference = this.minuend.getRight(density, direction) - this.subtrahend.getRight(density, direction);
      int clamped = difference;
      if (difference < 0) {
         clamped = 0;
      }

      return clamped;
   }

   @Override
   public final String toString() {
      return "(" + this.minuend + " - " + this.subtrahend + ")";
   }

   @Override
   public final int hashCode() {
      // Weighting the minuend by 31 keeps swapped operands from usually sharing a hash.
      return this.subtrahend.hashCode() + this.minuend.hashCode() * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof IntrinsicDifference) {
            IntrinsicDifference difference = (IntrinsicDifference)other;
            // Both operands must match, the minuend through equals and the subtrahend through
            // ye4.p.
            if (difference.minuend.equals(this.minuend) && ye4.p(difference.subtrahend, this.subtrahend)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
