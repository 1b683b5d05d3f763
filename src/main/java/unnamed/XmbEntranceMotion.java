/*
 * An immutable value holding visibility, activity, opacity and scale, with field-by-field equals,
 * hashCode and toString.
 */
package unnamed;

public final class XmbEntranceMotion {
   public final boolean visible;
   public final boolean active;
   public final float opacity;
   public final float scale;

   public XmbEntranceMotion(boolean visible, boolean active, float opacity, float scale) {
      super();
      this.visible = visible;
      this.active = active;
      this.opacity = opacity;
      this.scale = scale;
   }

   // Bits of mask select defaults: 2 makes it active, 4 and 8 reset opacity and scale to 1.
   public XmbEntranceMotion(float opacity, float scale, int mask) {
      // visible is always true here, and active is true only when bit 2 of mask is clear. With
      // mask 6, active is false, opacity is 1 and scale is kept. With mask 0, active is true and
      // both floats are kept.
      this(true, (mask & 2) == 0, (mask & 4) != 0 ? 1.0F : opacity, (mask & 8) != 0 ? 1.0F : scale);
   }

   public final boolean getVisible() {
      return this.visible;
   }

   public final boolean getActive() {
      return this.active;
   }

   public final float getOpacity() {
      return this.opacity;
   }

   public final float getScale() {
      return this.scale;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof XmbEntranceMotion) {
            XmbEntranceMotion var2 = (XmbEntranceMotion)other;
            // Float.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0. This matches
            // Float.hashCode, so equal instances hash alike.
            if (this.visible == var2.visible && this.active == var2.active && Float.compare(this.opacity, var2.opacity) == 0 && Float.compare(this.scale, var2.scale) == 0) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int var3 = Boolean.hashCode(this.visible);
      // Folds in the fields in declaration order with multiplier 31 and ends by adding the scale
      // hash.
      var3 = HashCombiner.combine(var3 * 31, 31, this.active);
      var3 = ComposeUtil.combine(this.opacity, var3, 31);
      return Float.hashCode(this.scale) + var3;
   }

   @Override
   public final String toString() {
      StringBuilder var1 = new StringBuilder("XmbEntranceMotion(visible=");
      var1 = var1.append(this.visible);
      var1 = var1.append(", active=");
      var1 = var1.append(this.active);
      var1 = var1.append(", opacity=");
      var1 = var1.append(this.opacity);
      var1 = var1.append(", scale=");
      var1 = var1.append(this.scale);
      var1 = var1.append(')');
      return var1.toString();
   }
}
