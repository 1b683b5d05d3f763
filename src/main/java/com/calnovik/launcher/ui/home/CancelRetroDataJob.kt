/*
 * Stops a retro-data run and tears down its UI. It cancels the coroutine job if one exists, and
 * cancels the background task only when a task under the same key is active. It then clears the
 * progress dialog and closes whichever menu system is showing.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.notifications.BackgroundTaskNotifications

import kotlinx.coroutines.Job

internal class CancelRetroDataJob(
    private val currentJob: Job?,
    private val taskKey: String,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dismissContextMenu: MutableState<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        currentJob?.cancel()
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            BackgroundTaskNotifications.cancelTask(taskKey)
        }
        progressDialogState.value = null
        // A non-Hidden home dialog state means the newer dialogs are open; otherwise the legacy
        // context menu is dismissed and its snapshot stack emptied.
        if (homeDialogMenuState.value != HomeDialogMenuState.Hidden) {
            closeNewDialogs()
        } else {
            dismissContextMenu.value.invoke()
            contextMenuStack.clear()
        }
    }
}
