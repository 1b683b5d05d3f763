/*
 * Hands focus to a section's view once its transition is idle, acting at most once per request
 * epoch. The epoch is recorded in transitionState, the view is made focusable and asked for focus
 * if it lacks it, and the controller's focus is cleared. The two actions then run on later frames.
 */
package unnamed

import android.view.View
import kotlin.coroutines.coroutineContext

class PrimaryFocusRequest(
    private val shouldRequestFocus: Boolean,
    private val sectionState: HomeSectionTransitionLifecycleState,
    private val focusView: View,
    private val onFocusedAction: Action,
    private val onSettledAction: Action,
    private val transitionState: MutableIntState,
    private val focusController: FocusController
) {
    suspend fun invoke() {
        // Returns early if focus is not wanted, the section is not idle, no positive epoch exists,
        // or this epoch is already handled. For example, epoch 3 with transitionState 3 does
        // nothing.
        if (!this.shouldRequestFocus || !this.sectionState.isIdle() || this.sectionState.requestEpoch <= 0 || this.transitionState.intValue == this.sectionState.requestEpoch) {
            return
        }
        // The epoch is stored before any work, so a repeat call for it stops at the guard even if
        // focusing fails.
        this.transitionState.intValue = this.sectionState.requestEpoch
        if (!this.focusView.hasFocus()) {
            try {
                this.focusView.setFocusable(true)
                this.focusView.setFocusableInTouchMode(true)
                this.focusView.requestFocus()
            } catch (t: Throwable) {
                // Ignored
            }
            // A failed request is only recorded, not retried, and both actions below still run.
            if (!this.focusView.hasFocus()) {
                SwapController.record("primary_section_transition_settle", false)
            }
        }
        try {
            (this.focusController as FocusHolder).clearFocus(true)
        } catch (t2: Throwable) {
            // Ignored
        }
        // Wait a frame before the focused action and two frames before the settled action
        DispatcherHelper.frameClock(coroutineContext).withFrame(BackoffHint(27))
        this.onFocusedAction.run()
        DispatcherHelper.frameClock(coroutineContext).withFrame(BackoffHint(27))
        DispatcherHelper.frameClock(coroutineContext).withFrame(BackoffHint(27))
        this.onSettledAction.run()
    }
}
