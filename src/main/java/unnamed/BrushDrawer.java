/*
 * Captures every argument of one DetailComposables.drawAchievementCard call in final fields so the
 * call can be replayed later through invoke. The constructor's trailing changed parameter is
 * accepted but never stored. invoke forwards the stored values, the composer it is handed, and
 * flags computed fresh from a constant.
 */
package unnamed;

public final class BrushDrawer implements Invokable {
   public final CardScope scope;
   public final ResolvedGame layoutState;
   public final Action sizing;
   public final BlurState alignment;
   public final Step contentScale;
   public final float width;
   public final float height;
   public final float radius;
   public final DimensionValue fillBrush;
   public final String label;
   public final float spacing;
   public final DimensionValue strokeBrush;
   public final float strokeWidth;
   public final DimensionValue overlayBrush;
   public final SurfaceShape shape;

   public BrushDrawer(CardScope scope, ResolvedGame layoutState, Action sizing, BlurState alignment, Step contentScale, float width, float height, float radius, DimensionValue fillBrush, String label, float spacing, DimensionValue strokeBrush, float strokeWidth, DimensionValue overlayBrush, SurfaceShape shape, int changed) {
      this.scope = scope;
      this.layoutState = layoutState;
      this.sizing = sizing;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.width = width;
      this.height = height;
      this.radius = radius;
      this.fillBrush = fillBrush;
      this.label = label;
      this.spacing = spacing;
      this.strokeBrush = strokeBrush;
      this.strokeWidth = strokeWidth;
      this.overlayBrush = overlayBrush;
      this.shape = shape;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      ComposerHandle composer = (ComposerHandle) composerArg;
      ((Integer) changedArg).getClass();
      // The incoming changed value is only cast and null-checked, and a null throws
      // NullPointerException. The flags passed on always come from changedFlags(1), not from that
      // value.
      int flags = ConstantsHelper.changedFlags(1);
      DetailComposables.drawAchievementCard(
                  this.scope,
                  this.layoutState,
                  this.sizing,
                  this.alignment,
                  this.contentScale,
                  this.width,
                  this.height,
                  this.radius,
                  this.fillBrush,
                  this.label,
                  this.spacing,
                  this.strokeBrush,
                  this.strokeWidth,
                  this.overlayBrush,
                  this.shape,
                  composer,
                  flags
      );
      // The unit result is returned no matter what drawAchievementCard does; its result, if any,
      // is ignored.
      return UnitResult.INSTANCE;
   }
}
