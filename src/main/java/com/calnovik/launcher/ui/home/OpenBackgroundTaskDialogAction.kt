/*
 * Wraps opening a background task's progress dialog as a (String) -> Unit, so it can be passed
 * wherever a task-key callback is expected. The context, the map of cancel handlers keyed by task,
 * the shared callbacks, and the progress dialog state with its focus key are captured once and
 * forwarded unchanged to HomeScreenRuntimeHost.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class OpenBackgroundTaskDialogAction(
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (String) -> Unit {
    override fun invoke(taskKey: String) {
        // The key is passed on as taskId with no lookup or check here, so an unknown key reaches
        // the host unchanged.
        HomeScreenRuntimeHost.openBackgroundTaskDialog(
            context = context,
            activeTaskCancelHandlers = activeTaskCancelHandlers,
            callbacks = callbacks,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            taskId = taskKey
        )
    }
}
