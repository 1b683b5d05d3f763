/*
 * Draws an image resource into a rectangle, with alpha scaled by the progress argument and an
 * optional enlargement around the centre. It uses a shared paint, scratch rectangle and source
 * rectangle from the renderer's resources.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class ScaledRectDrawer implements Function1 {
   public final LayerRenderer drawState;
   public final Canvas canvas;
   public final AnimatedImageResource layout;
   public final RectF rect;
   public final int maxAlpha;
   public final float scale;
   public final PositionState transform;

   public ScaledRectDrawer(
      final LayerRenderer drawState,
      final Canvas canvas,
      final AnimatedImageResource layout,
      final RectF rect,
      final int maxAlpha,
      final float scale,
      final PositionState transform
   ) {
      super();
      this.drawState = drawState;
      this.canvas = canvas;
      this.layout = layout;
      this.rect = rect;
      this.maxAlpha = maxAlpha;
      this.scale = scale;
      this.transform = transform;
   }

   @Override
   public final Object invoke(final Object arg) {
      float progress = (Float) arg;
      // Alpha is maxAlpha times progress, rounded. For maxAlpha 200, progress 0.5 gives 100, and
      // progress 1.5 gives 300, which the clamp below caps at 255.
      int alpha = MathUtil.roundToInt(this.maxAlpha * progress);
      RenderResources resources = this.drawState.resources;
      RectF scratch = (RectF) resources.tempRect;
      Paint paint = ((PaintSet) resources.paints).paint;
      // The paint is shared, so its previous alpha is saved here and restored after drawing.
      int previousAlpha = paint.getAlpha();
      paint.setAlpha(RangeUtil.clamp(alpha, 0, 255));
      Rect sourceRect = (Rect) resources.sourceRect;
      int imageWidth = this.layout.width();
      int imageHeight = this.layout.height();
      float width = this.rect.width();
      float height = this.rect.height();
      float alignX;
      // Without a transform the crop is centred at (0.5, 0.5) with zoom 1.
      if (this.transform != null) {
         alignX = this.transform.alignX;
      } else {
         alignX = 0.5F;
      }

      float alignY;
      if (this.transform != null) {
         alignY = this.transform.alignY;
      } else {
         alignY = 0.5F;
      }

      float zoom;
      if (this.transform != null) {
         zoom = this.transform.zoom;
      } else {
         zoom = 1.0F;
      }

      // Passes the shared sourceRect, image size, target size, alignment and zoom to
      // computeSourceRect. That same sourceRect is the one drawn from below.
      BoxSizeKt.computeSourceRect(sourceRect, imageWidth, imageHeight, width, height, alignX, alignY, zoom);
      RectF target = this.rect;
      float scale = this.scale;
      // A scale other than 1 grows the target by insetting a copy by negative amounts, half the
      // growth on each side. Width 100 at scale 1.2 gives growth 0.2, an inset of -10 per side,
      // and width 120. The copy lives in the shared scratch rectangle, so this.rect is never
      // changed.
      if (scale != 1.0F) {
         scratch.set(target);
         float scratchWidth = scratch.width();
         float growth = scale - 1.0F;
         scratch.inset(-(scratchWidth * growth * 0.5F), -(scratch.height() * growth * 0.5F));
         target = scratch;
      }

      Rect drawSourceRect = (Rect) resources.sourceRect;
      DrawableFitter.draw(this.layout, this.canvas, drawSourceRect, target, paint, false, 48);
      paint.setAlpha(previousAlpha);
      return Unit.INSTANCE;
   }
}
