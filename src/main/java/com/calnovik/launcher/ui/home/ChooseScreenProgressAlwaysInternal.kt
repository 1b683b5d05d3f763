/*
 * Handles the always-internal choice from the progress dialog. It runs onAlwaysInternal first,
 * then clears progressDialogState through HomeScreenRuntimeHost, and runs onLaunchInternal last,
 * in that fixed order.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ChooseScreenProgressAlwaysInternal(
    private val onAlwaysInternal: () -> Unit,
    private val onLaunchInternal: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
) : () -> Unit {
    override fun invoke() { onAlwaysInternal(); HomeScreenRuntimeHost.clearProgressDialog(progressDialogState, null); onLaunchInternal() }
}
