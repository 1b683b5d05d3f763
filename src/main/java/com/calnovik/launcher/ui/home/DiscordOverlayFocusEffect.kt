/*
 * Restores input focus when the Discord overlay goes from visible to hidden between two calls, by
 * comparing the remembered flag with the shared state. It then moves the focus key of one open
 * dialog and stores the current visibility for the next call.
 */
package com.calnovik.launcher.ui.home

import android.view.View

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal fun discordOverlayFocusEffect(
    sharedState: HomeSharedState,
    hostView: View,
    wasDiscordOverlayVisible: MutableState<Boolean>,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState,
    showContextMenu: MutableState<Boolean>,
    contextMenuFocusKey: MutableState<Int>,
    homeDialogMenuState: MutableState<HomeDialogMenuState>,
    newDialogFocusKey: MutableIntState
) {
    // The Discord overlay just closed: take focus back and refocus the topmost open dialog
    if (readWasDiscordOverlayVisible(wasDiscordOverlayVisible) &&
        !sharedState.isDiscordOverlayVisible
    ) {
        // Posting queues the focus requests on the view's message queue instead of running them
        // inside this call. Exceptions from requestFocusFromTouch are swallowed, so the earlier
        // requestFocus still stands.
        hostView.post {
            hostView.isFocusable = true
            hostView.isFocusableInTouchMode = true
            hostView.requestFocus()
            runCatching { hostView.requestFocusFromTouch() }
        }
        when {
            // Only the first matching branch runs, in this priority: progress dialog, then context
            // menu, then home dialog menu. Its key moves by one, e.g. 3 becomes 4; with none open,
            // no key changes.
            readProgressDialogState(progressDialogState) != null -> {
                writeProgressDialogFocusKey(
                    progressDialogFocusKey,
                    readProgressDialogFocusKey(progressDialogFocusKey) + 1
                )
            }

            readShowContextMenu(showContextMenu) -> {
                writeContextMenuFocusKey(
                    contextMenuFocusKey,
                    readContextMenuFocusKey(contextMenuFocusKey) + 1
                )
            }

            readHomeDialogMenuState(homeDialogMenuState) != HomeDialogMenuState.Hidden -> {
                writeNewDialogFocusKey(
                    newDialogFocusKey,
                    readNewDialogFocusKey(newDialogFocusKey) + 1
                )
            }
        }
    }
    // This is written last, so the next call compares against this call's visibility. A close is
    // seen only on a true-to-false change.
    writeWasDiscordOverlayVisible(
        wasDiscordOverlayVisible,
        sharedState.isDiscordOverlayVisible
    )
}
