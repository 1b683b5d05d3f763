/*
 * A drawable constant state that adds a RectF to the shared shape state and creates drawables
 * bound to it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends MaterialShapeState {
    public final RectF bounds;

    public RectDrawableState(RectDrawableState srcState) {
        super(srcState);
        // The copy shares the same RectF object as its source, so a change to one copy's bounds
        // shows in every copy.
        this.bounds = srcState.bounds;
    }

    public RectDrawableState(ShapeAppearance2 shapeAppearance2, RectF bounds) {
        super(shapeAppearance2);
        this.bounds = bounds;
    }

    @Override
    public Drawable newDrawable() {
        RectDrawable result = new RectDrawable(this);
        // The new drawable is pointed at this state and invalidated so it redraws with these
        // bounds.
        result.rectState = this;
        result.invalidateSelf();
        return result;
    }
}
