package com.calnovik.launcher.ui.home.wide

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * The task keys in activeTaskCancelHandlers are the ones this dialog can open. The map is a
 * SnapshotStateMap, so adding or removing a handler is observed by Compose readers.
 */
internal class OpenBackgroundTaskAction(
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val sharedCallbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState
) : (String) -> Unit {
    /**
     * taskKey is forwarded unchecked. What happens with a key missing from
     * activeTaskCancelHandlers is decided by openBackgroundTaskDialog.
     */
    override fun invoke(taskKey: String) {
        openBackgroundTaskDialog(
            context = context,
            activeTaskCancelHandlers = activeTaskCancelHandlers,
            sharedCallbacks = sharedCallbacks,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            taskKey = taskKey
        )
    }
}
