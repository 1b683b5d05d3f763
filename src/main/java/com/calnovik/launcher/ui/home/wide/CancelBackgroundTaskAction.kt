/*
 * Cancels the background task identified by a key through the host's cancel helper, which is given
 * the map of active cancel handlers and the shared callbacks. When that helper reports that it
 * could not cancel, a short toast tells the user. The progress dialog is closed afterwards in both
 * cases by clearing its state to null.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setProgressDialogState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.cancelBackgroundTaskFromActiveDialog
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class CancelBackgroundTaskAction(
    private val taskKey: String,
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : (() -> Unit) {
    override fun invoke() {
        val canceled = cancelBackgroundTaskFromActiveDialog(
            activeTaskCancelHandlers = activeTaskCancelHandlers,
            callbacks = callbacks,
            taskKey = taskKey
        )
        // The helper returns false when cancellation did not happen, and this toast is the only
        // feedback the user gets.
        if (!canceled) {
            Toast.makeText(
                context,
                context.getString(R.string.background_task_resume_unavailable),
                Toast.LENGTH_SHORT
            ).show()
        }
        setProgressDialogState(progressDialogState, null)
    }
}
