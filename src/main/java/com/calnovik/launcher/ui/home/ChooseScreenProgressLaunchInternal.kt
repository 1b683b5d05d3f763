/*
 * Launches internally once from the progress dialog. It clears progressDialogState through
 * HomeScreenRuntimeHost first, then runs onLaunchInternal, and changes no preference.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ChooseScreenProgressLaunchInternal(
    private val onLaunchInternal: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
) : () -> Unit {
    override fun invoke() { HomeScreenRuntimeHost.clearProgressDialog(progressDialogState, null); onLaunchInternal() }
}
