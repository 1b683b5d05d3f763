/*
 * Wraps the background-task dialog in a plain (String) -> Unit, so callers pass only a task id.
 * The context, cancel-handler map, shared callbacks and progress-dialog state are captured once at
 * construction and forwarded to HomeScreenRuntimeHost.openBackgroundTaskDialog on every call.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BackgroundTaskDialogHandler(
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (String) -> Unit {
    override fun invoke(taskId: String) {
        // Every call passes the same state holders by reference, so the dialog reads and writes
        // the caller's live Compose state rather than a snapshot taken at construction.
        HomeScreenRuntimeHost.openBackgroundTaskDialog(
            context = context,
            activeTaskCancelHandlers = activeTaskCancelHandlers,
            callbacks = callbacks,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            taskId = taskId
        )
    }
}
