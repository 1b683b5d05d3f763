/*
 * Places measured content inside a box. invoke takes the placement context and passes it to
 * BoxLayoutHelper.placeInBox along with the stored size, the current layout direction and the
 * style's alignment.
 */
package unnamed;

public final class LayoutPainter implements ValueFunction {
   public final PlacedContent measureInfo;
   public final MeasureScope2 bounds;
   public final LayoutContext density;
   public final int width;
   public final int height;
   public final BoxStyle styleHolder;

   public LayoutPainter(PlacedContent measureInfo, MeasureScope2 bounds, LayoutContext density,
                         int width, int height, BoxStyle styleHolder) {
      super();
      this.measureInfo = measureInfo;
      this.bounds = bounds;
      this.density = density;
      this.width = width;
      this.height = height;
      this.styleHolder = styleHolder;
   }

   @Override
   public Object invoke(Object value) {
      PlacementContext placement = (PlacementContext) value;
      // Direction and alignment are read on every invocation rather than at construction, so a
      // later change on the same objects is picked up.
      LayoutDir layoutDirection = this.density.getLayoutDirection();
      BoxAlignment alignment = this.styleHolder.alignment;
      BoxLayoutHelper.placeInBox(placement, this.measureInfo, this.bounds, layoutDirection, this.width, this.height, alignment);
      return UnitResult.INSTANCE;
   }
}
