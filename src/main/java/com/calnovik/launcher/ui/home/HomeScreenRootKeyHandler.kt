/*
 * Handles key-down events at the home screen root: D-pad keys move Compose focus one step in their
 * direction, and an activation key triggers the focused item. Each handled key is logged under a
 * tag chosen by the shared isThorMode flag.
 */
package com.calnovik.launcher.ui.home

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * Implements (KeyEvent) -> Boolean so an instance can be used directly as a key handler; returning
 * true means the key was handled.
 */
internal class HomeScreenRootKeyHandler(
    private val sharedState: HomeSharedState,
    private val focusManager: FocusManager,
    private val activateFocusedItem: () -> Boolean,
    private val showContextMenu: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val native = event.nativeKeyEvent
        // While the context menu is shown, every key, down or up, is declined before any logging,
        // which leaves it to other handlers.
        if (showContextMenu.value) return false
        // Key-up and other event types return false, so each press acts only once, on its down
        // event.
        if (event.type != KeyEventType.KeyDown) return false
        val logTag = if (sharedState.isThorMode) "HomeScreenKeyThor" else "HomeScreenKey"
        Log.d(
            logTag,
            "onKeyEvent code=${native.keyCode} key=${event.key} source=${native.source} isThor=${sharedState.isThorMode}",
        )
        val code = native.keyCode
        return when {
            // Arrow moves report true even when moveFocus finds no target, because its result is
            // ignored.
            LauncherInputKeys.isDpadUpKey(code) -> {
                focusManager.moveFocus(FocusDirection.Up)
                true
            }

            LauncherInputKeys.isDpadDownKey(code) -> {
                focusManager.moveFocus(FocusDirection.Down)
                true
            }

            LauncherInputKeys.isDpadLeftKey(code) -> {
                focusManager.moveFocus(FocusDirection.Left)
                true
            }

            LauncherInputKeys.isDpadRightKey(code) -> {
                focusManager.moveFocus(FocusDirection.Right)
                true
            }

            // Unlike the arrows, activation returns whatever activateFocusedItem reports, so a
            // false result lets the key propagate.
            LauncherInputKeys.isActivateKey(code) -> {
                val consumed = activateFocusedItem()
                Log.d(
                    if (sharedState.isThorMode) "HomeScreenKeyThor" else "HomeScreenKey",
                    "Activation key at root (code=$code); activated=$consumed isThor=${sharedState.isThorMode}",
                )
                consumed
            }

            else -> false
        }
    }
}
