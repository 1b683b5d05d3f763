/*
 * Cancels a running batch from the progress dialog. It stops the coroutine job and removes any
 * active background notification for the task key. It then clears the progress dialog and closes
 * whichever menu surface is showing.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.notifications.BackgroundTaskNotifications

import kotlinx.coroutines.Job

private class CancelJob(
    private val currentJob: Job?,
    private val taskKey: String,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dismissContextMenu: MutableState<() -> Unit>,
    private val previousContextMenuState: MutableState<ContextMenuSnapshot?>
) : () -> Unit {
    override fun invoke() {
        currentJob?.cancel()
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            BackgroundTaskNotifications.cancelTask(taskKey)
        }
        progressDialogState.value = null
        // When the home dialog menu is Hidden, the stored context-menu dismiss callback runs and
        // the saved snapshot is cleared. Otherwise closeNewDialogs runs instead.
        if (homeDialogMenuState.value == HomeDialogMenuState.Hidden) {
            dismissContextMenu.value()
            previousContextMenuState.value = null
        } else {
            closeNewDialogs()
        }
    }
}
