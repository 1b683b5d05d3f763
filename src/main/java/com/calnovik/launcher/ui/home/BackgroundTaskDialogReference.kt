/*
 * Binds the home screen's context, task cancel-handler map, shared callbacks and progress dialog
 * state into a (String) -> Unit object that opens the background task dialog for a given task id.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BackgroundTaskDialogReference(
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (String) -> Unit {
    override fun invoke(taskId: String) {
        // The task id comes last and is the only argument that changes between calls; everything
        // else is fixed when the object is built.
        HomeScreenRuntimeHost.openBackgroundTaskDialog(
            context,
            activeTaskCancelHandlers,
            callbacks,
            progressDialogState,
            progressDialogFocusKey,
            taskId,
        )
    }
}
