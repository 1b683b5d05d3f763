/*
 * Handles dismiss requests from the home session, where each triple carries a request id and an
 * auto-background flag: a new id is recorded, may notify the progress dialog, and then closes any
 * open home dialogs.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.DialogDismissReason
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

import kotlinx.coroutines.flow.FlowCollector

internal class DialogDismissCollector(
    private val closeNewDialogs: () -> Unit,
    private val lastHandledDismissRequestId: MutableIntState,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val showContextMenu: MutableState<Boolean>,
) : FlowCollector<Triple<Int, Boolean, DialogDismissReason>> {
    override suspend fun emit(value: Triple<Int, Boolean, DialogDismissReason>) {
        val requestId = value.first
        val hasAutoBackgroundActiveTask = value.second
        // Only a change of id counts: ids 5, 5, 6 act on the first 5 and on 6, so a snapshot that
        // repeats the same id does nothing.
        if (requestId == lastHandledDismissRequestId.intValue) {
            return
        }

        lastHandledDismissRequestId.intValue = requestId
        if (hasAutoBackgroundActiveTask) {
            // This runs before closing, while the progress dialog state is still set, and is
            // skipped when no dialog or callback is present.
            progressDialogState.value?.onAutoBackground?.invoke()
        }

        val hasHomeDialogsOpen = progressDialogState.value != null ||
            homeDialogMenuState.value != HomeDialogMenuState.Hidden ||
            showContextMenu.value
        if (hasHomeDialogsOpen) {
            closeNewDialogs()
        }
    }
}
