/*
 * Turns a Compose key event into a click: only a key-down event whose native key code
 * LauncherInputKeys accepts as an activate key fires onClick and is reported as consumed.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.calnovik.launcher.input.LauncherInputKeys

/**
 * Runs [onClick] when an activate key is pressed down; consumes only that event.
 */
internal class RomCategoryActivateKeyHandler(
    private val onClick: () -> Unit
): (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Key-up and other event types return false, so one press fires onClick once and the event
        // stays available to other handlers.
        if (event.type != KeyEventType.KeyDown) return false

        val keyCode = event.nativeKeyEvent.keyCode
        return if (LauncherInputKeys.isActivateKey(keyCode)) {
            onClick()
            true
        } else {
            false
        }
    }
}
