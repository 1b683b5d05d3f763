/*
 * Gives a dialog keyboard and gamepad focus, and closes it on a back key. When `key` changes, the
 * effect focuses the host view and then this node. The preview key handler calls `onDismiss` on a
 * back key's first key-down and consumes only that event.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalView

import com.calnovik.launcher.input.LauncherInputKeys

@Composable
fun Modifier.requestGamepadDialogFocus(
    key: Any?,
    onDismiss: () -> Unit,
): Modifier {
    val focusRequester = remember { FocusRequester() }
    val view = LocalView.current
    val swapAbXy = LocalSwapAbXy.current
    // Runs again whenever `key` changes, so a new dialog value takes focus again. The host view is
    // focused first so the Compose node can then receive focus.
    LaunchedEffect(key) {
        view.requestFocus()
        focusRequester.requestFocus()
    }

    // The requester is attached before `focusable`, so the request in the effect finds a focus
    // target on this node.
    return this
        .focusRequester(focusRequester)
        .focusable()
        .onPreviewKeyEvent(
            remember(onDismiss) {
                // Only the first key-down of a back key dismisses; repeats are ignored.
                { event: KeyEvent ->
                    if (event.type != KeyEventType.KeyDown || event.nativeKeyEvent.repeatCount != 0) {
                        // Returning false leaves key-ups and repeats to other handlers, so a held
                        // back key dismisses only once.
                        false
                    } else if (LauncherInputKeys.isBackKey(event.nativeKeyEvent.keyCode)) {
                        onDismiss()
                        true
                    } else {
                        false
                    }
                }
            }
        )
}
