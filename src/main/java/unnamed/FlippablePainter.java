/*
 * Draws an image through a wrapped painter and mirrors it horizontally about the canvas center
 * when shouldFlip is true and the layout direction is right-to-left. The alpha and color filter
 * set by the caller are kept here and passed to the wrapped painter on each draw. The intrinsic
 * size and the flip flag live in mutable state holders, and intrinsicSize starts as a packed value
 * of 0.
 */
package unnamed;

public final class FlippablePainter extends ImagePainter {
   public float alpha;
   public TintFilter colorFilter;
   public final MutableState2 intrinsicSize = HomeComposeUtils.createMutableState(new LongPackedAlt(0L));
   public final DelegatePainter imagePainter;
   public final MutableState2 shouldFlip = HomeComposeUtils.createMutableState(false);
   public final MutableState2 tintState;

   public FlippablePainter(ImageSource source) {
      DelegatePainter painter = new DelegatePainter(source);
      painter.invalidateCallback = new SwitchTask(24, this);
      this.imagePainter = painter;
      AlignmentDefaults policy = AlignmentDefaults.DEFAULT;
      this.tintState = new MutableState2(UnitValue.INSTANCE, policy);
      this.alpha = 1.0F;
   }

   @Override
   public final boolean applyAlpha(float alpha) {
      // Stored and handed to the wrapped painter in onDraw; always reports success.
      this.alpha = alpha;
      return true;
   }

   @Override
   public final boolean applyColorFilter(TintFilter colorFilter) {
      this.colorFilter = colorFilter;
      return true;
   }

   @Override
   public final long getIntrinsicSize() {
      return ((LongPackedAlt)this.intrinsicSize.getValue()).packedValue;
   }

   @Override
   public final void onDraw(LayoutDrawScope scope) {
      CanvasScope canvasScope = scope.canvasScope;
      TintFilter filter = this.colorFilter;
      DelegatePainter painter = this.imagePainter;
      if (filter == null) {
         // Without a filter of its own, uses the wrapped painter's default filter.
         filter = (TintFilter)painter.defaultColorFilter.getValue();
      }

      if ((Boolean)this.shouldFlip.getValue() && scope.getLayoutDirection() == ViewConfiguration2.Rtl) {
         long center = canvasScope.getCenter();
         DrawContextImpl context = canvasScope.drawContext;
         long size = context.getSize();
         // Saves the canvas before mirroring, and the finally block restores it even if drawing
         // throws, so the flip never carries into later drawing.
         context.getCanvas().save();

         try {
            ((DrawTransformImpl)context.transform).scale(-1.0F, 1.0F, center);
            painter.draw(scope, this.alpha, filter);
         } finally {
            StringBuilderUtils.restoreCanvas(context, size);
         }
      } else {
         painter.draw(scope, this.alpha, filter);
      }

      this.tintState.getValue();
   }
}
