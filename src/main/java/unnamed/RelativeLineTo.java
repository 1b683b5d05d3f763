/*
 * Immutable relative line segment (dx, dy) that passes 3 to the a26 constructor and compares by
 * value.
 */
package unnamed;

public final class RelativeLineTo extends a26 {
   public final float dx;
   public final float dy;

   public RelativeLineTo(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeLineTo)) {
         return false;
      } else {
         RelativeLineTo that = (RelativeLineTo)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
         if (Float.compare(this.dx, that.dx) != 0) {
            return false;
         } else {
            return Float.compare(this.dy, that.dy) == 0;
         }
      }
   }

   public int hashCode() {
      int hash = Float.hashCode(this.dx);
      // Float.hashCode agrees with Float.compare on NaN and signed zero, so equal segments always
      // hash alike.
      return Float.hashCode(this.dy) + hash * 31;
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("RelativeLineTo(dx=").append(this.dx).append(", dy=");
      return PathBuilderExtensions.appendFloatAndClose(builder, this.dy, ')');
   }
}
