/*
 * Bundles several small callbacks behind one ValueFunction, with actionKind choosing the branch
 * that invoke runs and the types of payload and the long value. Kind 0 builds an outline from a
 * Shape2 for the draw scope's size and layout direction, then returns a kind 1 action bound to
 * that outline. Kind 1 draws the outline when its color has visible alpha. Kind 2 writes a fetched
 * game response to the repository cache and passes it through, and kind 3 shifts a glyph position
 * by a packed pair. Any other kind draws a hue sweep with a thumb marker.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;

import org.retroachivements.api.data.pojo.game.GetGameExtended;

public final class CanvasDrawAction2 implements ValueFunction {
    /**
     * Values 0 to 3 select a branch in invoke; any other value falls to the hue-sweep drawing.
     */
    public final int actionKind;
    public final Object payload;
    /**
     * Each branch reads this value its own way: as a color in kind 1 and the default branch, as
     * the first CacheRequest argument in kind 2, and as a packed pair subtracted in kind 3.
     */
    public final long strokeWidth;

    public CanvasDrawAction2(int actionKind, long strokeWidth, Object payload) {
        this.actionKind = actionKind;
        this.payload = payload;
        this.strokeWidth = strokeWidth;
    }

    /**
     * Kind 0 uses this constructor to bind its new outline, so the action it returns always runs
     * the outline-drawing branch.
     */
    public CanvasDrawAction2(long strokeWidth, ScreenUtils payload) {
        this.actionKind = 1;
        this.strokeWidth = strokeWidth;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.actionKind;
        UnitValue unit = UnitValue.INSTANCE;
        long strokeWidth = this.strokeWidth;
        Object payload = this.payload;
        switch (i) {
            case 0: {
                Shape2 shape = (Shape2) payload;
                DrawScope2 contentDrawScope = (DrawScope2) arg;
                contentDrawScope.getClass();
                ScreenUtils outline = shape.createOutline(contentDrawScope.renderView.getSize(), contentDrawScope.renderView.getLayoutDirection(), contentDrawScope);
                return contentDrawScope.drawWith(new CanvasDrawAction2(strokeWidth, outline));
            }
            case 1: {
                ScreenUtils screenUtils = (ScreenUtils) payload;
                CanvasScope drawScope = (CanvasScope) arg;
                drawScope.getClass();
                // A fully transparent color skips drawing, and the branch still returns the unit
                // value.
                if (ColorPalette.alpha(strokeWidth) > 0.0f) {
                    Diagnostics.drawOutline(drawScope, screenUtils, strokeWidth);
                }
                return unit;
            }
            case 2: {
                RetroAchievementsRepository2 repository = (RetroAchievementsRepository2) payload;
                GetGameExtended.Response response = (GetGameExtended.Response) arg;
                CacheRequest request2 = new CacheRequest(strokeWidth, 4);
                repository.writeCache(request2, response);
                // The same response object is returned, so the caller keeps the value after the
                // cache write.
                return response;
            }
            case 3: {
                GlyphPosition glyphPosition = (GlyphPosition) payload;
                long drawPosition = ((PackedIntPair) ((AnimationController) arg).getValue()).packed;
                // The stored pair is subtracted from the animated pair before the glyph offset is
                // set and its layout invalidated.
                long packedValue = PackedIntPair.subtract(drawPosition, strokeWidth);
                glyphPosition.withOffset(packedValue);
                glyphPosition.layoutResult.invalidate();
                return unit;
            }
            default: {
                float[] hsv = (float[]) payload;
                CanvasScope drawScope = (CanvasScope) arg;
                drawScope.getClass();
                // Hue sweep through 0..360 degrees in 60 degree steps
                IndexRange progression = new IntSpan(0, 6, 1);
                ArrayList colors = new ArrayList<>(CollectionsUtil.sizeOf(progression, 10));
                Iterator iterator = progression.iterator();

                while (((StepIterator) iterator).hasMore) {
                    long hueColor = ColorUtils2.toLong(Color.HSVToColor(new float[]{((IntCursor) iterator).nextInt() * 60.0F, 1.0F, 1.0F}));
                    colors.add(new ColorPalette(hueColor));
                }
                CanvasScope.drawBrushRect(drawScope, GradientBrushes.sweep(colors), 0L, 0L, 0.0F, null, null, 0, 126);

                // For hsv[0] = 180 the fraction is 0.5, so the thumb sits at half of the float
                // held in the high 32 bits of the packed size.
                float hue = hsv[0] / 360.0F;
                float thumbX = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) * hue;
                long brush = ColorPalette.UNSPECIFIED;
                float color = drawScope.toPx(7.0F);
                long offset = drawScope.packedSize();

                float centerY = Float.intBitsToFloat((int) (offset & 4294967295L)) / 2.0F;
                // The low float's bits are masked after widening because the int-to-long cast
                // sign-extends and would otherwise overwrite the high half that holds thumbX.
                long center = ((long) Float.floatToRawIntBits(thumbX) << 32) | ((long) Float.floatToRawIntBits(centerY) & 4294967295L);
                BorderStyle borderStyle = new BorderStyle(drawScope.toPx(2.5F), 0.0F, 0, 0, 30);
                CanvasScope.drawRingSegment(drawScope, brush, color, center, borderStyle, 0, 104);
                float strokeWidth2 = drawScope.toPx(5.0F);
                offset = drawScope.packedSize();
                long thumbCenter = ((long) Float.floatToRawIntBits(thumbX) << 32) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (offset & 4294967295L)) / 2.0F) & 4294967295L);
                CanvasScope.drawRingSegment(drawScope, strokeWidth, strokeWidth2, thumbCenter, null, 0, 120);
                return unit;
            }
        }
    }
}
