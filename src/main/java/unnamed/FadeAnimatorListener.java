/*
 * Animator listener that serves two transitions, selected by the mode each constructor sets. Mode
 * 1 swaps text in a ViewTransitionState: on start the next view is shown fully transparent, and on
 * end the old view is hidden, the next view is reset to full opacity with no vertical offset, and
 * the owner records the new index. Mode 0 follows a CollapseTransition driven by a
 * ViewPropertyAnimator: on cancel it zeroes the flagged translations, and on end it detaches the
 * listener, removes the params from the owner's pending views and finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
  /**
   * Set to 1 by the text-swap constructor and 0 by the collapse constructor. Every callback
   * branches on this value.
   */
  public final int mode;
  public final Object owner;
  public final int index;
  public final View view;
  public final int flag;
  public final Object target;
  /**
   * Only the collapse constructor sets this field; it stays null in mode 1.
   */
  private AnimationParams params;

  public FadeAnimatorListener(final ViewTransitionState viewTransitionState, final int index, final TextView textView, final int flag, final TextView nextTextView) {
    super();
    this.mode = 1;
    this.owner = viewTransitionState;
    this.index = index;
    this.view = textView;
    this.flag = flag;
    this.target = nextTextView;
  }

  public FadeAnimatorListener(final CollapseTransition collapseTransition, final AnimationParams params, final int index, final View view, final int flag, final ViewPropertyAnimator viewPropertyAnimator) {
    super();
    this.mode = 0;
    this.owner = collapseTransition;
    this.params = params;
    this.index = index;
    this.view = view;
    this.flag = flag;
    this.target = viewPropertyAnimator;
  }

  public void onAnimationCancel(final Animator animator) {
    switch(this.mode) {
      case 0: {
        int index = this.index;
        View view = this.view;
        // In mode 0, index and flag act as booleans: a nonzero index resets the X translation, and
        // a nonzero flag resets the Y translation.
        if(index != 0) {
          view.setTranslationX(0.0f);
        }
        if(flag != 0) {
          view.setTranslationY(0.0f);
          break;
        }
        break;
      }
      default: {
        super.onAnimationCancel(animator);
        break;
      }
    }
  }

  public final void onAnimationEnd(final Animator animator) {
    switch(this.mode) {
      case 0: {
        ((ViewPropertyAnimator) target).setListener(null);
        final CollapseTransition collapseTransition = (CollapseTransition) this.owner;
        // Once the animator's listener has been detached, the params are cancelled and removed
        // from pendingViews, and finish then runs.
        collapseTransition.cancelAnimation(params);
        collapseTransition.pendingViews.remove(params);
        collapseTransition.finish();
        break;
      }
      default: {
        final TextView textView = (TextView) target;
        final ViewTransitionState owner = (ViewTransitionState) this.owner;
        owner.currentIndex = index;
        owner.pendingView = null;
        View animView = (TextView) view;
        if(animView != null) {
          animView.setVisibility(View.INVISIBLE);
          // The title text is cleared only when flag is exactly 1, and only if the owner has a
          // titleView.
          if(flag == 1 && owner.titleView != null) {
            owner.titleView.setText(null);
          }
        }
        if(textView != null) {
          textView.setTranslationY(0.0f);
          textView.setAlpha(1.0f);
          break;
        }
        break;
      }
    }
  }

  public final void onAnimationStart(final Animator animator) {
    switch(this.mode) {
      case 0: {
        ((CollapseTransition) owner).getClass();
        break;
      }
      default: {
        final TextView textView = (TextView) target;
        if(textView != null) {
          textView.setVisibility(View.VISIBLE);
          // The incoming view starts at zero alpha and is made opaque again in onAnimationEnd.
          textView.setAlpha(0.0f);
          break;
        }
        break;
      }
    }
  }
}
