/*
 * Runs onAlwaysExternal, clears the progress dialog state, then runs onLaunchExternal, all as one
 * no-argument callback object.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ChooseScreenAlwaysExternal(
    private val onAlwaysExternal: () -> Unit,
    private val onLaunchExternal: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit {
    override fun invoke() {
        onAlwaysExternal()
        // Null here means no progress dialog, so it is cleared before the launch callback runs.
        progressDialogState.value = null
        onLaunchExternal()
    }
}
