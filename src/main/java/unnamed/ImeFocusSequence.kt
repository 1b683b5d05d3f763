/*
 * Runs one of two keyboard focus sequences as a suspending routine. When showKeyboard is set, it
 * records the current scroll position and keeps requesting the soft keyboard. Otherwise it hides
 * the keyboard, moves focus away over a few frames, and then restores that position or brings
 * content into view. Both paths clear the pending and IME-shown flags first. savedPosition is the
 * state they share: the hide path reads back the value the show path stored.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

class ImeFocusSequence(
    private val showKeyboard: Boolean,
    private val keyboard: KeyboardHandle?,
    private val focusController: FocusController,
    private val view: View,
    private val scrollSpec: CredentialsSpec?,
    private val bringIntoViewRunner: TaskQueueRunner,
    private val pendingState: MutableState,
    private val imeShownState: MutableState,
    private val hideFocusTarget: Callback3,
    private val savedPosition: MutableState,
    private val inputMethodManager: InputMethodManager,
    private val showFocusTarget: Callback3,
) {

    suspend fun run() {
        if (showKeyboard) {
            pendingState.value = false
            ContentLoader.setImeShown(imeShownState, false)
            if (scrollSpec != null) {
                // Stored so the hide path can scroll back to where the content sat before the
                // keyboard opened.
                savedPosition.value = scrollSpec.positionState.intValue
            }
            // Keep asking for the IME until it reports as shown, at most four times.
            var attempt = 0
            // The loop stops as soon as the IME reports shown, so the worst case is 4 show calls
            // and 4 × 40 ms = 160 ms of waiting.
            while (attempt < 4 && !ContentLoader.isImeShown(imeShownState)) {
                ContentLoader.showIme(showFocusTarget, imeShownState, keyboard, view, inputMethodManager)
                delay(40)
                attempt++
            }
        } else {
            pendingState.value = false
            ContentLoader.setImeShown(imeShownState, false)
            keyboard?.hide()
            focusController.clearFocus(true)
            view.clearFocus()
            view.requestFocus()
            // Each focus request is wrapped in runCatching so a failing request doesn't end the
            // sequence, and a frame is awaited after each of the two tries.
            repeat(2) {
                runCatching { hideFocusTarget.requestFocus() }
                withFrameNanos { }
            }
            // One more frame so layout settles before restoring the position.
            withFrameNanos { }
            if (scrollSpec != null) {
                scrollSpec.scrollTo((savedPosition.value as Number).toInt())
            } else {
                bringIntoViewRunner.bringIntoView(null)
            }
        }
    }
}
