/*
 * Handles the always-external choice from the progress dialog. It runs onAlwaysExternal first,
 * then clears progressDialogState through HomeScreenRuntimeHost, and runs onLaunchExternal last,
 * in that fixed order.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ChooseScreenProgressAlwaysExternal(
    private val onAlwaysExternal: () -> Unit,
    private val onLaunchExternal: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
) : () -> Unit {
    override fun invoke() { onAlwaysExternal(); HomeScreenRuntimeHost.clearProgressDialog(progressDialogState, null); onLaunchExternal() }
}
