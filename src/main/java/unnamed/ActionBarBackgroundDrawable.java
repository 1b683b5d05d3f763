/*
 * A Drawable whose behaviour depends on classId. Mode 0 paints and outlines the backgrounds of an
 * ActionBarContainer held in owner. Any other value passes drawing to a DecodedImage held in
 * owner. Opacity, alpha and colour-filter calls have no effect in any mode, so fading or tinting
 * has to be done on the wrapped backgrounds themselves.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    /**
     * Selects the mode in every override. owner must match it: draw casts owner to
     * ActionBarContainer for 0 and to DecodedImage otherwise, and a mismatch throws
     * ClassCastException.
     */
    public final int classId;
    public final Object owner;

    public ActionBarBackgroundDrawable(int i, Object obj) {
        this.classId = i;
        this.owner = obj;
    }

    private final void applyMode(int mode) {
    }

    private final void applyTint(ColorFilter colorFilter) {
    }

    private final void applyLevel(int level) {
    }

    private final void applyFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        switch (this.classId) {
            case 0:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.owner;
                // Split mode draws only the split background; the normal and stacked backgrounds
                // are skipped entirely.
                if (actionBarContainer.mIsSplit) {
                    if (actionBarContainer.mSplitBackground != null) {
                        actionBarContainer.mSplitBackground.draw(canvas);
                    }
                } else {
                    if (actionBarContainer.mBackground != null) {
                        actionBarContainer.mBackground.draw(canvas);
                    }
                    // The stacked background is drawn after the main one, so it paints on top. It
                    // is drawn only while the container is stacked and the background is non-null.
                    if (actionBarContainer.mStackedBackground != null && actionBarContainer.mIsStacked) {
                        actionBarContainer.mStackedBackground.draw(canvas);
                    }
                }
                return;
            default:
                ((DecodedImage) this.owner).drawTo(canvas);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        switch (this.classId) {
            case 0:
            default:
                // Returns 0 in every mode, the value of PixelFormat.UNKNOWN.
                return 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        switch (this.classId) {
            case 0:
                ActionBarContainer actionBarContainer = (ActionBarContainer) this.owner;
                // In split mode the outline is taken from the split background.
                if (actionBarContainer.mIsSplit) {
                    if (actionBarContainer.mSplitBackground != null) {
                        actionBarContainer.mSplitBackground.getOutline(outline);
                        return;
                    }
                    // In split mode with no split background, the outline is left untouched; there
                    // is no fallback to the main background.
                    return;
                } else if (actionBarContainer.mBackground != null) {
                    actionBarContainer.mBackground.getOutline(outline);
                    return;
                } else {
                    return;
                }
            default:
                // Non-container modes use the default Drawable outline.
                super.getOutline(outline);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
        switch (this.classId) {
            case 0:
            default:
                // The alpha value is ignored in every mode.
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        switch (this.classId) {
            case 0:
            default:
                return;
        }
    }
}
