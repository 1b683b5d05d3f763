/*
 * Mutable value record of density, layout direction, canvas and packed size, with equality over
 * all four fields.
 */
package unnamed;

public final class DrawParams {
   public TextStyleParam density;
   public ViewConfiguration2 layoutDirection;
   public DrawCanvas canvas;
   public long size;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DrawParams) {
            DrawParams params = (DrawParams) other;
            // Density and canvas use null-safe equality, layout direction must be the same
            // instance, and the packed size is compared through LongPackedAlt.
            if (Intrinsics.areEqual(this.density, params.density) && this.layoutDirection == params.layoutDirection && Intrinsics.areEqual(this.canvas, params.canvas) && LongPackedAlt.equalsPacked(this.size, params.size)) {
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
      // Combines the four hashes in field order with multiplier 31. Density, layout direction and
      // canvas must be non-null here.
      int result = this.density.hashCode() * 31;
      result = (this.layoutDirection.hashCode() + result) * 31;
      result = (this.canvas.hashCode() + result) * 31;
      return Long.hashCode(this.size) + result;
   }

   @Override
   public final String toString() {
      return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + LongPackedAlt.formatSize(this.size) + ")";
   }
}
