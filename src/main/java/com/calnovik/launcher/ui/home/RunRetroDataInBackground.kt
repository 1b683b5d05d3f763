/*
 * Moves a retro-data run to the background. It sets the shared forceBackground flag, registers a
 * notification task seeded from the current batch progress, clears the progress dialog and closes
 * whichever menu is open. The dismissal steps match those in CancelRetroDataJob, but nothing here
 * cancels the job.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.canRunBackgroundTaskOrExplain
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.notifications.BackgroundTaskNotifications

import kotlin.jvm.internal.Ref

internal class RunRetroDataInBackground(
    private val context: Context,
    private val taskKey: String,
    private val forceBackground: Ref.BooleanRef,
    private val batchProgress: Ref.ObjectRef<RetroBatchProgressState>,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dismissContextMenu: MutableState<() -> Unit>,
) : (Boolean) -> Unit {
    override fun invoke(userInitiated: Boolean) {
        // A user-initiated request skips canRunBackgroundTaskOrExplain; any other caller needs it
        // to pass, and on failure nothing changes.
        if (!userInitiated && !canRunBackgroundTaskOrExplain(context, taskKey)) return
        // This ref is shared with the progress callback, which passes it on to renderProgressMenu.
        forceBackground.element = true
        BackgroundTaskNotifications.registerTask(
            taskKey = taskKey,
            state = backgroundTaskState(context, batchProgress.element),
        )
        progressDialogState.value = null
        if (homeDialogMenuState.value != HomeDialogMenuState.Hidden) {
            closeNewDialogs()
        } else {
            dismissContextMenu.value.invoke()
            contextMenuStack.clear()
        }
    }
}
