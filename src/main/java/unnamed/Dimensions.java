/*
 * Holds a single width whose equality and hash depend only on that width.
 */
package unnamed;

public final class Dimensions {
   public final float width;

   /**
    * The second argument is accepted but not stored.
    */
   public Dimensions(float width, float extra) {
      this.width = width;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof Dimensions) {
         // Every other comparison uses only the constant 0, so the outcome turns on the two
         // widths.
         return DpValue.areEqual(0.0F, 0.0F)
            && DpValue.areEqual(0.0F, 0.0F)
            && DpValue.areEqual(0.0F, 0.0F)
            && DpValue.areEqual(this.width, ((Dimensions)other).width)
            && DpValue.areEqual(0.0F, 0.0F);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash = ComposeUtil.hashFloat(0.0F, ComposeUtil.hashFloat(0.0F, Float.hashCode(0.0F) * 31, 31), 31);
      int withWidth = ComposeUtil.hashFloat(this.width, hash, 31);
      // The hash chains constant zeros around the width, so equal widths always hash the same.
      return Float.hashCode(0.0F) + withWidth;
   }
}
