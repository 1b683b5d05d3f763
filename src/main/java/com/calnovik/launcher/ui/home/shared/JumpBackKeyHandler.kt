package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

import com.calnovik.launcher.input.LauncherInputKeys

/**
 * Key callback for Jump Back In tiles. Returns `true` only when the keypress has been consumed.
 *
 * - On key down, a select key opens the details when a details callback is present.
 * - Other keys are delegated to the grid navigation callback when it is present.
 */
private class JumpBackKeyHandler(
    private val onOpenDetails: (() -> Unit)?,
    private val onHandleGridPagingKey: ((KeyEvent) -> Boolean)?,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Key up events are never consumed, so only the key down acts.
        if (keyEvent.type != KeyEventType.KeyDown) return false

        val nativeKeyEvent = keyEvent.nativeKeyEvent
        // Select is consumed only when a details callback exists; otherwise it goes to grid
        // navigation.
        if (LauncherInputKeys.isSelectKey(nativeKeyEvent.keyCode) && onOpenDetails != null) {
            // Ignore key repeat so holding select does not reopen the details.
            if (nativeKeyEvent.repeatCount == 0) {
                onOpenDetails.invoke()
            }
            // Repeats still count as consumed, so a held select never reaches grid navigation.
            return true
        }

        // A missing grid callback counts as not consumed.
        return onHandleGridPagingKey?.invoke(keyEvent) ?: false
    }
}
