/*
 * Acts on dismiss requests carried as triples of request id, auto-background flag and reason. A
 * request runs only when its id differs from the last one handled. It may notify the open progress
 * dialog, then closes the dialogs if any are showing.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.DialogDismissReason
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

import kotlinx.coroutines.flow.FlowCollector

private class HomeScreenWide46Dismiss(
    private val closeNewDialogs: () -> Unit,
    private val lastHandledDismissRequestId: MutableIntState,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val showContextMenu: MutableState<Boolean>,
) : FlowCollector<Triple<Int, Boolean, DialogDismissReason>> {
    override suspend fun emit(value: Triple<Int, Boolean, DialogDismissReason>) {
        val requestId = value.first
        // Each dismiss request id is handled only once.
        if (requestId == lastHandledDismissRequestId.intValue) {
            return
        }

        // The id is recorded before any callback runs, so a repeat emission with the same id is
        // ignored even if closing fails. For example, with 3 stored, (3, true, reason) does
        // nothing, while (4, true, reason) stores 4 and continues.
        lastHandledDismissRequestId.intValue = requestId
        // onAutoBackground is invoked only when a progress dialog exists and supplies the
        // callback; otherwise the safe calls skip it.
        if (value.second) {
            progressDialogState.value?.onAutoBackground?.invoke()
        }
        // closeNewDialogs runs only if a progress dialog, a non-hidden menu or the context menu is
        // showing. With nothing open, the request is still marked as handled.
        if (
            progressDialogState.value != null ||
            homeDialogMenuState.value != HomeDialogMenuState.Hidden ||
            showContextMenu.value
        ) {
            closeNewDialogs()
        }
    }
}
