/*
 * Holds one-axis scroll state: offset, the maximum scroll distance in viewportSize, the last
 * container size in itemIndex, the last rect brought into view, and orientation. remeasure
 * receives container and content sizes plus a rect. It scrolls only when the rect's left or top
 * edge has moved, and then clamps offset to the range from 0 to content minus container. Saver
 * persists the state through a list saver.
 */
package unnamed;

public final class ScrollOffsetState {
   public static final ArrowPaint Saver = ConstantsHelper.listSaver(new SaverSaveLambda(4), new SaverRestoreLambda(24));
   public final MutableFloatState offset;
   public final MutableFloatState viewportSize;
   public final MutableIntState itemIndex;
   public Rect2 bounds;
   public long packedSize;
   public final MutableState2 orientationState;

   public ScrollOffsetState(final PlacementInfo orientation, final float initialOffset) {
      this.offset = new MutableFloatState(initialOffset);
      this.viewportSize = new MutableFloatState(0.0F);
      this.itemIndex = new MutableIntState(0);
      this.bounds = Rect2.Zero;
      this.packedSize = TextRange.Zero;
      EmptyMarker policy = EmptyMarker.structuralPolicy;
      this.orientationState = new MutableState2(orientation, policy);
   }

   public final void remeasure(final PlacementInfo orientation, final Rect2 rect, final int containerSize, final int contentSize) {
      float maximum = (float)(contentSize - containerSize);
      this.viewportSize.setFloatValue(maximum);
      float start = rect.left;
      float top = rect.top;
      Rect2 previous = this.bounds;
      MutableFloatState offset = this.offset;
      if (start != previous.left || top != previous.top) {
         boolean vertical;
         if (orientation == PlacementInfo.Vertical) {
            vertical = true;
         } else {
            vertical = false;
         }

         if (vertical) {
            start = top;
         }

         float end;
         if (vertical) {
            end = rect.bottom;
         } else {
            end = rect.right;
         }

         float current = offset.floatValue2();
         float size = (float)containerSize;
         float visibleEnd = current + size;
         // Scroll just enough to bring the rect's span into view.
         float delta = end > visibleEnd || start < current && end - start > size ? end - visibleEnd
            : start < current && end - start <= size ? start - current : 0.0F;
         offset.setFloatValue(offset.floatValue2() + delta);
         this.bounds = rect;
      }

      // Clamping runs on every call, so shrinking content pulls the offset back into range even
      // when the rect did not move.
      offset.setFloatValue(MathUtil.clamp(offset.floatValue2(), 0.0F, maximum));
      this.itemIndex.setIntValue(containerSize);
   }
}
