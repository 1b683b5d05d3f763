/*
 * Adapts the host function that opens a background task dialog into a (String) -> Unit that needs
 * only a task id. The context, the map of cancel handlers, the callbacks and the progress dialog
 * state and focus key are captured once and passed on with each call.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openBackgroundTaskDialog
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * All five inputs are remember keys. A different Context, map, callbacks object or state holder
 * produces a new action, and with all of them equal the earlier instance is returned.
 */
@Composable
internal fun rememberOpenBackgroundTaskAction(
    context: Context,
    activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    callbacks: HomeSharedCallbacks,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState,
) = remember(
    context,
    activeTaskCancelHandlers,
    callbacks,
    progressDialogState,
    progressDialogFocusKey,
) {
    OpenBackgroundTaskAction(
        context = context,
        activeTaskCancelHandlers = activeTaskCancelHandlers,
        callbacks = callbacks,
        progressDialogState = progressDialogState,
        progressDialogFocusKey = progressDialogFocusKey,
    )
}

internal class OpenBackgroundTaskAction(
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (String) -> Unit {
    override fun invoke(taskId: String) {
        // Arguments are passed by position, so they must stay in the order of the host function's
        // parameters. The task id is the only value that changes from call to call.
        openBackgroundTaskDialog(
            context,
            activeTaskCancelHandlers,
            callbacks,
            progressDialogState,
            progressDialogFocusKey,
            taskId,
        )
    }
}
