/*
 * Binds the context, the map of cancel handlers keyed by task id, shared callbacks, and the
 * progress-dialog state and focus key. A caller then supplies only a task id to open the
 * background-task dialog.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class OpenBackgroundTaskDialog(
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (String) -> Unit {
    /**
     * Passes every bound value plus taskId to the host in a fixed order, with no checks here.
     */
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
