/*
 * Exposes openBackgroundTaskDialog as a (String) -> Unit callback. The context, cancel handler
 * map, shared callbacks, progress dialog state and focus key are fixed at construction, and each
 * invoke passes them along with the string argument p1.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openBackgroundTaskDialog
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BackgroundTaskDialogAction(
    private val context: Context,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val callbacks: HomeSharedCallbacks,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) : (String) -> Unit {
    /**
     * Arguments are passed by position, so their order here must match openBackgroundTaskDialog's
     * parameter list, with p1 always last.
     */
    override fun invoke(p1: String) {
        openBackgroundTaskDialog(
            context,
            activeTaskCancelHandlers,
            callbacks,
            progressDialogState,
            progressDialogFocusKey,
            p1,
        )
    }
}
