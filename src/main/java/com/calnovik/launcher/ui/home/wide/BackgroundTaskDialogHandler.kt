/*
 * Adapts the host's background-task dialog opener into a (String) -> Unit callback. The
 * constructor captures the context, the cancel-handler map, the shared callbacks and the two
 * progress-dialog states, and each call forwards all of them together with the given task id.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openBackgroundTaskDialog
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class BackgroundTaskDialogHandler(
    private val context: android.content.Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (String) -> Unit {
    /**
     * Each call passes the same captured objects, and only taskId differs between calls.
     */
    override fun invoke(taskId: String) {
        openBackgroundTaskDialog(
            context = context,
            activeTaskCancelHandlers = activeTaskCancelHandlers,
            callbacks = callbacks,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            taskId = taskId,
        )
    }
}
