/*
 * Animator listener whose kind picks the reaction to an animation ending: resetting fields on an
 * ActionBarOverlayLayout or HideBottomViewOnScrollBehavior, restarting an AnimationCycle, or
 * finishing an AnimatedTarget. Only kind 0 also reacts to cancellation; other kinds use the
 * adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class TargetAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public TargetAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B = null;
                actionBarOverlayLayout.q = false;
                return;
            case 1:
                // Kind 1 calls prepare before starting the same animator again, so the cycle
                // repeats each time it ends.
                AnimationCycle cycle = (AnimationCycle) this.target;
                cycle.prepare();
                cycle.animator.start();
                return;
            case 2:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here; the listener detaches itself after
                // finishing, so it fires once per attachment.
                AnimatedTarget animatedTarget = (AnimatedTarget) this.target;
                animatedTarget.finishAnimation();
                animator.removeListener(this);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // Cancel applies the same reset as end for kind 0, setting B to null and q to
                // false either way.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B = null;
                actionBarOverlayLayout.q = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }
}
