package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Closes the progress dialog by clearing its state to null; the task itself keeps running.
 * Built with the shown [dialog] and [callbacks], it first sends that dialog to the background and
 * afterwards shows the Discord overlay.
 */
internal class DismissProgressDialogAction(
    private val dialog: ContextMenuProgressDialogState?,
    private val callbacks: HomeSharedCallbacks?,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
) : () -> Unit {

    constructor(progressDialogState: MutableState<ContextMenuProgressDialogState?>) :
        this(dialog = null, callbacks = null, progressDialogState = progressDialogState)

    /**
     * Uses the dialog captured when this action was built, not progressDialogState.value. The
     * background callback still reaches that dialog even if the state has since changed.
     */
    override fun invoke() {
        // Runs before the state is cleared, and is skipped when onAutoBackground is null.
        dialog?.onAutoBackground?.invoke()
        progressDialogState.value = null
        callbacks?.onShowDiscordOverlay()
    }
}
