/*
 * Records the newest dialog transition signature and adds one to the lock pulse counter when it
 * differs from the one recorded before. DialogStackTransitionEffect reads that same counter before
 * it raises its transitioning flag.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class DialogTransitionSignatureEffect(
    private val dialogTransitionSignature: String,
    private val previousDialogTransitionSignature: MutableState<String?>,
    private val dialogTransitionLockPulse: MutableIntState,
) {
    suspend fun invoke() {
        val previous = readPreviousDialogTransitionSignature(
            previousDialogTransitionSignature = previousDialogTransitionSignature,
        )
        // The new signature is stored before the comparison, so the next call compares against
        // this one. Examples: null then "A" gives no pulse, "A" then "B" moves the pulse from 0 to
        // 1, and "B" then "B" leaves it unchanged.
        writePreviousDialogTransitionSignature(
            previousDialogTransitionSignature = previousDialogTransitionSignature,
            value = dialogTransitionSignature,
        )
        // Only a change from a known earlier signature triggers a new transition lock.
        if (previous != null && previous != dialogTransitionSignature) {
            writeDialogTransitionLockPulse(
                dialogTransitionLockPulse = dialogTransitionLockPulse,
                value = readDialogTransitionLockPulse(dialogTransitionLockPulse = dialogTransitionLockPulse) + 1,
            )
        }
    }
}
