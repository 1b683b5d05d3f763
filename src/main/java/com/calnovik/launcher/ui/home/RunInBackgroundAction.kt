/*
 * Moves a running hash batch into the background. It sets forceBackground, registers a
 * notification task built from the current batch progress, clears the progress dialog, and closes
 * the menu layer the same way cancelling does.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.canRunBackgroundTaskOrExplain
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.notifications.BackgroundTaskNotifications

import kotlin.jvm.internal.Ref

internal class RunInBackgroundAction(
    private val context: Context,
    private val taskKey: String,
    private val forceBackground: Ref.BooleanRef,
    private val batchProgress: Ref.ObjectRef<RetroBatchProgressState?>,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dismissContextMenu: MutableState<() -> Unit>,
) : (Boolean) -> Unit {
    override fun invoke(required: Boolean) {
        // When required is false, canRunBackgroundTaskOrExplain can veto the move and nothing
        // changes. When required is true, that check is skipped.
        if (!required && !canRunBackgroundTaskOrExplain(context, taskKey)) {
            return
        }
        // forceBackground is shared with the progress callback, which passes it to
        // renderProgressMenu. The registration that follows makes later callbacks take the
        // notification path.
        forceBackground.element = true
        BackgroundTaskNotifications.registerTask(taskKey, backgroundTaskState(context, batchProgress.element))
        setProgressDialogState(progressDialogState, null)
        // Same menu teardown as cancelling: if the home dialog menu is Hidden, the context menu is
        // dismissed and its stack cleared; otherwise only the newer dialogs are closed.
        if (getHomeDialogMenuState(homeDialogMenuState) == HomeDialogMenuState.Hidden) {
            getDismissContextMenu(dismissContextMenu)()
            contextMenuStack.clear()
        } else {
            closeNewDialogs()
        }
    }
}
