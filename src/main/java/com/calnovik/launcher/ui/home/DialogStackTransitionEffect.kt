/*
 * Raises the dialog-stack transitioning flag for two frames, then clears it, but only when the
 * lock pulse counter is positive. A zero or negative pulse returns at once and leaves the flag
 * untouched.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

internal class DialogStackTransitionEffect(
    private val dialogTransitionLockPulse: MutableIntState,
    private val isDialogStackTransitioning: MutableState<Boolean>,
) {
    suspend fun invoke() {
        if (readDialogTransitionLockPulse(dialogTransitionLockPulse = dialogTransitionLockPulse) <= 0) {
            return
        }
        // The flag is set before the first frame wait, so anything reading it during those two
        // frames sees true until the final write.
        writeIsDialogStackTransitioning(
            isDialogStackTransitioning = isDialogStackTransitioning,
            value = true,
        )
        // Keep the transitioning flag set for two frames.
        withFrameNanos { }
        withFrameNanos { }
        writeIsDialogStackTransitioning(
            isDialogStackTransitioning = isDialogStackTransitioning,
            value = false,
        )
    }
}
