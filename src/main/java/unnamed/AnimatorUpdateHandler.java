/*
 * Applies each animation frame to a target chosen by kind: kind 0 sets the interpolation of a
 * BottomSheetBehavior's shaped drawable, kind 1 fades two drawables and redraws their view, and
 * any other kind hands the fraction to a TextInputLayout helper. The target is cast on every
 * frame, so its type must match kind or the first frame throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects how the animated value is applied to the target
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch(this.kind) {
        case 0: {
            float value = (Float) animator.getAnimatedValue();
            ShapedDrawable drawable = ((BottomSheetBehavior) this.target).i;
            if (drawable != null) {
                ShapedDrawableState state = drawable.state;
                // Skips the write and invalidate when the value is unchanged, so repeated frames
                // cause no redraw.
                if (state.interpolation != value) {
                    state.interpolation = value;
                    drawable.dirty = true;
                    drawable.invalidateSelf();
                }
            }
            break;
        }
        case 1: {
            Object value = animator.getAnimatedValue();
            FadingDrawables drawables = (FadingDrawables) this.target;
            // Scales the 0..1 value to an alpha of 0..255, truncating: 0.5 gives 127.
            int alpha = (int) ((Float) value * 255.0F);
            drawables.background.setAlpha(alpha);
            drawables.foreground.setAlpha(alpha);
            drawables.view.invalidate();
            break;
        }
        default:
            Object value = animator.getAnimatedValue();
            float fraction = (Float) value;
            TextInputLayout layout = (TextInputLayout) this.target;
            layout.D0.k(fraction);
        }

    }
}
