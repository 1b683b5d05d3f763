/*
 * Key handler for the context-menu dialog. It routes directional and activate keys to the content
 * handler, and Back either cancels the active text input or dismisses the dialog. The text-input
 * id and values it clears are the same state the input updater and removal handlers work on.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.ui.home.ContentKeyHandler

private class KeyEventHandler(
    private val contentKeyHandler: ContentKeyHandler,
    private val onDismiss: () -> Unit,
    private val activeTextInputId: MutableState<String?>,
    private val textInputValues: SnapshotStateMap<String, String>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up events and auto-repeats from a held key are left unconsumed, so holding a key
        // acts only once.
        if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) {
            return false
        }
        val keyCode = event.nativeKeyEvent.keyCode
        // While a text input is active, only Back is handled here; every other key returns false
        // and stays unconsumed.
        if (activeTextInputId.value != null) {
            if (LauncherInputKeys.isBackKey(keyCode)) {
                // Back drops the active input's value before clearing its id, so the edit is
                // discarded, not kept.
                activeTextInputId.value?.let(textInputValues::remove)
                activeTextInputId.value = null
                return true
            }
            return false
        }
        return when {
            // Navigation and activate results come from the content handler, which decides whether
            // the key was consumed.
            LauncherInputKeys.isDpadUpKey(keyCode) -> contentKeyHandler.onDpadUp()
            LauncherInputKeys.isDpadDownKey(keyCode) -> contentKeyHandler.onDpadDown()
            LauncherInputKeys.isDpadLeftKey(keyCode) -> contentKeyHandler.onDpadLeft()
            LauncherInputKeys.isDpadRightKey(keyCode) -> contentKeyHandler.onDpadRight()
            LauncherInputKeys.isActivateKey(keyCode) -> contentKeyHandler.onButtonA()
            LauncherInputKeys.isBackKey(keyCode) -> {
                onDismiss()
                true
            }
            // Other keys are consumed while the dialog is shown
            else -> true
        }
    }
}
