/*
 * Abstract placeable that keeps a packed measured size and packed constraints. Whenever either
 * setter receives a changed value, it recomputes the clamped width and height and the centering
 * offset from the pair.
 */
package unnamed;

public abstract class v36 {

   public long measuredSize = 0L;
   public long constraints = PlacementDefaults.defaultConstraints;
   public int width;
   public int height;
   public long offset = 0L;

   public abstract void placeWithLayer(long position, float zIndex, UnitCallback layerBlock);

   public abstract int getAlignmentLine(
      BaseWrapper line
   );

   public Object getParentData() {
      return null;
   }

   public int getMeasuredHeight() {
      // The measured size packs width in the high 32 bits and height in the low 32 bits.
      return (int)(this.measuredSize & 4294967295L);
   }

   public int getMeasuredWidth() {
      return (int)(this.measuredSize >> 32);
   }

   public final void recalculateOffset() {
      // E.g. a measured width of 100 clamped to 80 gives an x offset of (80 - 100) / 2 = -10;
      // integer division rounds toward zero.
      this.width = MathUtils.clamp((int)(this.measuredSize >> 32), t11.j(this.constraints), t11.h(this.constraints));
      this.height = MathUtils.clamp((int)(this.measuredSize & 4294967295L), t11.i(this.constraints), t11.g(this.constraints));
      // Centering offset packed as x in the high and y in the low 32 bits.
      this.offset = ((long)((this.width - (int)(this.measuredSize >> 32)) / 2) << 32)
            | (4294967295L & ((this.height - (int)(this.measuredSize & 4294967295L)) / 2));
   }

   public void place(long position, float zIndex, PlacementLayer layer) {
      // The layer argument is dropped, and placement goes through placeWithLayer with a null layer
      // block.
      this.placeWithLayer(position, zIndex, (UnitCallback)null);
   }

   public final void setMeasuredSize(long measuredSize) {
      if (!IntPairB.equalsPacked(this.measuredSize, measuredSize)) {
         this.measuredSize = measuredSize;
         this.recalculateOffset();
      }

   }

   public final void setConstraints(long constraints) {
      if (!t11.b(this.constraints, constraints)) {
         this.constraints = constraints;
         this.recalculateOffset();
      }

   }

}
