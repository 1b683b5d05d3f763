/*
 * Drives a clear-text end icon for a TextInputLayout2. The icon should show only while an attached
 * edit text or the icon itself has focus and the text is non-empty. q must run before any
 * visibility change, because it builds the show set and the separate hide animator that
 * animateIconVisibility starts and cancels. The show set plays a 0.8-to-1 animator with emphasized
 * easing and a 0-to-1 animator with linear easing together, and the hide animator runs 1-to-0. The
 * same focus listener is returned from both e and g, and l supplies the edit text that
 * isIconVisible inspects.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.calnovik.R;

public final class ClearTextEndIconDelegate extends TextInputEndIconDelegate {
    public EditText editText;
    public final IconClickListener iconClickListener;
    public final FocusListener focusChangeListener;
    public AnimatorSet animatorSet;
    public final int shortDuration;
    public final int longDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public ValueAnimator fadeOutAnimator;

    public ClearTextEndIconDelegate(TextInputLayout2 textInputLayout2) {
        super(textInputLayout2);
        this.iconClickListener = new IconClickListener(0, this);
        this.focusChangeListener = new FocusListener(this, 0);
        // Both durations read the same theme attribute and differ only in the fallback used when
        // it is absent: 100 here and 150 for longDuration. The values go straight to setDuration
        // on the animators.
        this.shortDuration = ResultKt.N(textInputLayout2.getContext(), R.attr.motionDurationShort3, 100);
        this.longDuration = ResultKt.N(textInputLayout2.getContext(), R.attr.motionDurationShort3, 150);
        this.linearInterpolator = ResultKt.O(textInputLayout2.getContext(), R.attr.motionEasingLinearInterpolator, MotionEasings.a);
        this.emphasizedInterpolator = ResultKt.O(textInputLayout2.getContext(), R.attr.motionEasingEmphasizedInterpolator, MotionEasings.d);
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final void a() {
        // a acts only when endIconState.label is null; o below is the counterpart that acts only
        // when it is non-null.
        if (this.endIconState.label != null) {
            return;
        }
        animateIconVisibility(isIconVisible());
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final int c() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final int d() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final View.OnFocusChangeListener e() {
        return this.focusChangeListener;
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final View.OnClickListener f() {
        return this.iconClickListener;
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final View.OnFocusChangeListener g() {
        return this.focusChangeListener;
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final void l(EditText editText) {
        this.editText = editText;
        // Sets visibility directly without animating, so a freshly attached edit text shows no
        // icon unless it already has focus and text.
        this.focusedDelegate.setEndIconVisible(isIconVisible());
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final void o(boolean z) {
        if (this.endIconState.label == null) {
            return;
        }
        animateIconVisibility(z);
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final void q() {
        // The 0.8-to-1 animator lasts longDuration and the 0-to-1 animator lasts shortDuration.
        // playTogether starts both at once, so the shorter one finishes first.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        valueAnimatorOfFloat.setInterpolator(this.emphasizedInterpolator);
        valueAnimatorOfFloat.setDuration(this.longDuration);
        valueAnimatorOfFloat.addUpdateListener(new AlphaScaleUpdater(this, 1));
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.linearInterpolator;
        valueAnimatorOfFloat2.setInterpolator(timeInterpolator);
        int i = this.shortDuration;
        valueAnimatorOfFloat2.setDuration(i);
        valueAnimatorOfFloat2.addUpdateListener(new AlphaScaleUpdater(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.animatorSet = animatorSet;
        animatorSet.playTogether(valueAnimatorOfFloat, valueAnimatorOfFloat2);
        this.animatorSet.addListener(new IconAnimatorListener(this, 0));
        // The hide animator reuses the linear interpolator, shortDuration and updater mode 0, but
        // runs only from 1 to 0. It has no counterpart to the 0.8-to-1 animator.
        ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat3.setInterpolator(timeInterpolator);
        valueAnimatorOfFloat3.setDuration(i);
        valueAnimatorOfFloat3.addUpdateListener(new AlphaScaleUpdater(this, 0));
        this.fadeOutAnimator = valueAnimatorOfFloat3;
        valueAnimatorOfFloat3.addListener(new IconAnimatorListener(this, 1));
    }

    @Override // unnamed.TextInputEndIconDelegate
    public final void r() {
        EditText editText = this.editText;
        if (editText != null) {
            // Deferred to the edit text's message queue via post. Nothing is scheduled when no
            // edit text has been attached yet.
            editText.post(new ObjectRunnable(9, this));
        }
    }

    public final void animateIconVisibility(boolean z) {
        // z2 is true when the requested visibility already matches the current shown state. In
        // that case the animation is started and immediately ended, so the values jump to their
        // final state without a visible transition.
        boolean shown = this.endIconState.d();
        boolean z2 = z == shown;
        // A show request while the show set is already running does nothing and reaches the return
        // below. Otherwise the hide animator is cancelled first, so the two never drive the icon
        // at the same time.
        if (z && !this.animatorSet.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.animatorSet.start();
            if (z2) {
                this.animatorSet.end();
                return;
            }
            return;
        }
        if (z) {
            return;
        }
        // A hide request always cancels the show set, even mid-run, before starting the hide
        // animator. For example, z = false while shown: the set is cancelled and the 1-to-0
        // animator runs in full.
        this.animatorSet.cancel();
        this.fadeOutAnimator.start();
        if (z2) {
            this.fadeOutAnimator.end();
        }
    }

    public final boolean isIconVisible() {
        EditText editText = this.editText;
        // Returns false when no edit text is attached. Focus on either the edit text or the icon
        // view counts, but empty text hides the icon even while focused.
        return editText != null && (editText.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0;
    }
}
