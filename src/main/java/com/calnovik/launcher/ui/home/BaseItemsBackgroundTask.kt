/*
 * Turns a task id into a request to open the background task dialog. The constructor captures the
 * context, the shared map from string keys to cancel actions, the shared callbacks, and the
 * progress dialog state and focus key. Each call passes all of them, plus the id, to
 * HomeScreenRuntimeHost.openBackgroundTaskDialog.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BaseItemsBackgroundTask(
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (String) -> Unit {
    override fun invoke(taskId: String) {
        HomeScreenRuntimeHost.openBackgroundTaskDialog(
            context,
            activeTaskCancelHandlers,
            callbacks,
            progressDialogState,
            progressDialogFocusKey,
            taskId
        )
    }
}
