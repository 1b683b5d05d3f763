/*
 * Layout modifier that enforces an optional minimum width and height converted with roundToPx; NaN
 * means no minimum. measure raises only a zero incoming minimum and reports the child's measured
 * size. The four intrinsic queries raise the child's answer to at least the rounded minimum.
 */
package unnamed;

public final class SizeModifier extends ModifierNode implements LayoutModifier {
   public float minWidth;
   public float minHeight;


   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, MeasureScope2 measurable, int height) {
      int minWidth = measurable.minIntrinsicWidth(height);
      // A NaN minimum contributes 0, so the child's intrinsic width comes back unchanged.
      int minPx = Float.isNaN(this.minWidth) ? 0 : intrinsicMeasureScope.roundToPx(this.minWidth);
      return minWidth < minPx ? minPx : minWidth;
   }


   @Override
   public final SizedImage measure(Density density, MeasureScope2 measurable, long constraints) {
      // A set minimum replaces the incoming minimum only when that is 0, clamped to [0, maxWidth].
      // For example, 48 at 2 px per unit gives 96 px, cut to 80 when maxWidth is 80. A nonzero
      // incoming minimum is kept.
      int n = !Float.isNaN(this.minWidth) && Constraints.minWidth(constraints) == 0
         ? Math.min(Math.max(density.roundToPx(this.minWidth), 0), Constraints.maxWidth(constraints))
         : Constraints.minWidth(constraints);
      int lastmaxWidth = Constraints.maxWidth(constraints);
      int n2 = !Float.isNaN(this.minHeight) && Constraints.minHeight(constraints) == 0
         ? Math.min(Math.max(density.roundToPx(this.minHeight), 0), Constraints.maxHeight(constraints))
         : Constraints.minHeight(constraints);
      int lastmaxHeight = Constraints.maxHeight(constraints);
      // The maxima pass through unchanged, and the layout takes the child's own placed size.
      Placeable placeable = measurable.measure(ConstraintsFactory.create(n, lastmaxWidth, n2, lastmaxHeight));
      final int layoutWidth = placeable.width;
      final int layoutHeight = placeable.height;
      PlacementBlock placement = new PlacementBlock(placeable, 14);
      return density.layout(layoutWidth, layoutHeight, EmptyMap.INSTANCE, placement);
   }


   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, MeasureScope2 measurable, int height) {
      int minWidth = measurable.maxIntrinsicWidth(height);
      int minPx = Float.isNaN(this.minWidth) ? 0 : intrinsicMeasureScope.roundToPx(this.minWidth);
      return minWidth < minPx ? minPx : minWidth;
   }


   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, MeasureScope2 measurable, int width) {
      int minHeight = measurable.minIntrinsicHeight(width);
      int minPx = Float.isNaN(this.minHeight) ? 0 : intrinsicMeasureScope.roundToPx(this.minHeight);
      return minHeight < minPx ? minPx : minHeight;
   }


   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, MeasureScope2 measurable, int width) {
      int minHeight = measurable.maxIntrinsicHeight(width);
      int minPx = Float.isNaN(this.minHeight) ? 0 : intrinsicMeasureScope.roundToPx(this.minHeight);
      return minHeight < minPx ? minPx : minHeight;
   }
}
