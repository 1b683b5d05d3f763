/*
 * Applies each animation frame's float value to the end icon view of the given
 * ClearTextEndIconDelegate, either as its alpha or as its uniform scale.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    // 0 animates the alpha, anything else the scale
    public final int mode;
    public final ClearTextEndIconDelegate delegate;

    public AlphaScaleUpdater(ClearTextEndIconDelegate clearTextEndIconDelegate, int i) {
        this.mode = i;
        this.delegate = clearTextEndIconDelegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0: {
                // The animated value is cast to Float, so the animator must produce float values
                // or this throws ClassCastException.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                this.delegate.endIconView.setAlpha(floatValue);
                return;
            }
            default: {
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                View view = this.delegate.endIconView;
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
            }
        }
    }
}
