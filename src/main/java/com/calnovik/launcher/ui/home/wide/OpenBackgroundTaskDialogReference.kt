/*
 * Holds the context, the cancel-handler map, the shared callbacks, and the progress dialog's state
 * and focus key as a one-argument function object. Each call passes all of them to the host's
 * openBackgroundTaskDialog, with the given task id appended last.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openBackgroundTaskDialog
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

// Function reference forwarding to openBackgroundTaskDialog.
internal class OpenBackgroundTaskDialogReference(
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (String) -> Unit {
    /**
     * The task id is the only input that changes per call; every other argument is the same held
     * reference each time.
     */
    override fun invoke(taskId: String) {
        openBackgroundTaskDialog(context, activeTaskCancelHandlers, callbacks, progressDialogState, progressDialogFocusKey, taskId)
    }
}
