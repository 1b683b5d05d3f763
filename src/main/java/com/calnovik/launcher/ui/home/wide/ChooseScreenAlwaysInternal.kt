/*
 * Runs onAlwaysInternal, clears the progress dialog state, then runs onLaunchInternal, all as one
 * no-argument callback object.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ChooseScreenAlwaysInternal(
    private val onAlwaysInternal: () -> Unit,
    private val onLaunchInternal: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit {
    override fun invoke() {
        onAlwaysInternal()
        // Null here means no progress dialog, so it is cleared before the launch callback runs.
        progressDialogState.value = null
        onLaunchInternal()
    }
}
