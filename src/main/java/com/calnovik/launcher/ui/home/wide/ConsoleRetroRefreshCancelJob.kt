/*
 * Cancels a console data refresh from its progress UI. It cancels the coroutine job, removes any
 * active background notification for the task and clears the progress dialog. It then closes
 * whichever menu surface is showing.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getDismissContextMenu
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getHomeDialogMenuState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setProgressDialogState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.notifications.BackgroundTaskNotifications

import kotlinx.coroutines.Job

internal class ConsoleRetroRefreshCancelJob(
    private val currentJob: Job?,
    private val taskKey: String,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dismissContextMenu: MutableState<() -> Unit>,
    private val previousContextMenuState: MutableState<ContextMenuSnapshot?>,
) : () -> Unit {
    override fun invoke() {
        // A null currentJob skips only the cancellation; the notification and UI cleanup still
        // run.
        currentJob?.cancel()
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            BackgroundTaskNotifications.cancelTask(taskKey)
        }
        setProgressDialogState(progressDialogState, null)
        // In the Hidden state the context menu is dismissed and its saved snapshot cleared so it
        // is not restored later. Otherwise closeNewDialogs tears down the dialog-menu path.
        if (getHomeDialogMenuState(homeDialogMenuState) == HomeDialogMenuState.Hidden) {
            getDismissContextMenu(dismissContextMenu).invoke()
            previousContextMenuState.value = null
        } else {
            closeNewDialogs()
        }
    }
}
