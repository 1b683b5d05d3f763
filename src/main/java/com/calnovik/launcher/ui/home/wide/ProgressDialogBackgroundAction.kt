/*
 * When invoked, runs the dialog's onAutoBackground callback if it has one, clears the shared
 * progress dialog state to null, and then asks the shared callbacks to show the Discord overlay.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setProgressDialogState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ProgressDialogBackgroundAction(
    private val dialog: ContextMenuProgressDialogState,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogStateDelegate: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit {
    override fun invoke() {
        // onAutoBackground is optional, and a null callback skips straight to clearing the state.
        dialog.onAutoBackground?.invoke()
        setProgressDialogState(progressDialogStateDelegate, null)
        callbacks.onShowDiscordOverlay()
    }
}
