/*
 * Function object that cancels one background task from its active progress dialog and then closes
 * that dialog. It passes its task key, the cancel handler map and the shared callbacks to
 * HomeScreenRuntimeHost.cancelBackgroundTaskFromActiveDialog.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BackgroundTaskCancelAction(
    private val taskKey: String,
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit {
    override fun invoke() {
        // A false result means the task could not be cancelled this way, so the user gets a short
        // toast instead of nothing happening.
        if (!HomeScreenRuntimeHost.cancelBackgroundTaskFromActiveDialog(activeTaskCancelHandlers, callbacks, taskKey)) {
            Toast.makeText(
                context,
                context.getString(R.string.background_task_resume_unavailable),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Runs whether or not cancelling succeeded, so the dialog always closes.
        HomeScreenRuntimeHost.setProgressDialogState(progressDialogState, null)
    }
}
