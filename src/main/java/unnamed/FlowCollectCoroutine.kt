/*
 * Runs an endless pointer loop inside a Compose pointer-input scope. Variant 0, and any value
 * other than 1, calls onComplete on each Enter event seen in the Main pass. Variant 1 calls it for
 * each press and release that no other handler consumed. Each loop ends only when its coroutine is
 * cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType

/**
 * Pointer loop: variants 0 and 2 call [onComplete] on every pointer enter event,
 * variant 1 on every tap whose down and up were not consumed.
 */
internal suspend fun AwaitPointerEventScope.collectVariant(
    variant: Int,
    onComplete: () -> Unit
) {
    when (variant) {
        0 -> while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            if (event.type == PointerEventType.Enter) {
                onComplete()
            }
        }

        1 -> while (true) {
            val down = awaitFirstDown()
            if (!down.isConsumed) {
                // Waiting in the Final pass lets other handlers consume the release first. A null
                // result means the gesture was cancelled, so no callback fires.
                val up = waitForUpOrCancellation(PointerEventPass.Final)
                if (up != null && !up.isConsumed) {
                    onComplete()
                }
            }
        }

        else -> while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            if (event.type == PointerEventType.Enter) {
                onComplete()
            }
        }
    }
}
