/*
 * Cancels a running console hash batch. It cancels the coroutine job, deletes each listed
 * console's job file under the first RetroAchievements root directory, and cancels the background
 * notification task if one is active. It then clears the progress dialog and closes whichever menu
 * layer is showing.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.retroachievements.jobFileForTab
import com.calnovik.retroachievements.retroAchievementRootDirectories

import kotlinx.coroutines.Job

internal class CancelConsoleHashJob(
    private val currentJob: Job?,
    private val taskKey: String,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dismissContextMenu: MutableState<() -> Unit>,
    private val context: Context,
    private val consoles: List<Pair<String, Int>>,
) : () -> Unit {
    override fun invoke() {
        // A null job still lets the file and notification cleanup below run.
        currentJob?.cancel()
        // The hash service stops a job whose file is gone, so each console's job file is dropped.
        retroAchievementRootDirectories(context).firstOrNull()?.let { root ->
            consoles.forEach { (tabLabel, consoleId) -> jobFileForTab(root, tabLabel, consoleId).delete() }
        }
        // Only an active task is cancelled, so a batch that stayed in the foreground leaves
        // notifications untouched.
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            BackgroundTaskNotifications.cancelTask(taskKey)
        }
        setProgressDialogState(progressDialogState, null)
        // When the home dialog menu is Hidden, the dismiss callback held in state runs and the
        // context menu stack is emptied. Otherwise only closeNewDialogs runs, and the stack is
        // left as it is.
        if (getHomeDialogMenuState(homeDialogMenuState) == HomeDialogMenuState.Hidden) {
            getDismissContextMenu(dismissContextMenu)()
            contextMenuStack.clear()
        } else {
            closeNewDialogs()
        }
    }
}
