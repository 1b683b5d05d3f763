/*
 * Moves a running batch into the background. Unless the move is already confirmed, it first checks
 * whether a background task may run. It then marks the batch as forced to the background and
 * registers a notification seeded with the current progress. Finally it closes the progress dialog
 * and whichever menu is open.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.backgroundTaskState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.launcher.ui.home.shared.canRunBackgroundTaskOrExplain
import com.calnovik.notifications.BackgroundTaskNotifications

import kotlin.jvm.internal.Ref

private class RunInBackgroundAction(
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val taskKey: String,
    private val dismissContextMenu: MutableState<() -> Unit>,
    private val previousContextMenuState: MutableState<ContextMenuSnapshot?>,
    private val context: Context,
    private val forceBackground: Ref.BooleanRef,
    private val batchProgress: Ref.ObjectRef<RetroBatchProgressState>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val closeNewDialogs: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // When confirmed is true, canRunBackgroundTaskOrExplain is skipped. If that check returns
        // false, the method returns without changing any state.
        val canRun = confirmed ||
            canRunBackgroundTaskOrExplain(
                context = context,
                taskKey = taskKey
            )
        if (!canRun) return
        // The forceBackground flag is shared with the progress steps through this same Ref
        // instance.
        forceBackground.element = true
        BackgroundTaskNotifications.registerTask(
            taskKey = taskKey,
            state = backgroundTaskState(context, batchProgress.element)
        )
        progressDialogState.value = null
        if (homeDialogMenuState.value == HomeDialogMenuState.Hidden) {
            dismissContextMenu.value()
            previousContextMenuState.value = null
        } else {
            closeNewDialogs()
        }
    }
}
