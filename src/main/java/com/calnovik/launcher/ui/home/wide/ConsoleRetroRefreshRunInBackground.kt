/*
 * Moves a running console refresh into the background. Unless skipExplanation is set,
 * canRunBackgroundTaskOrExplain must allow it first. It then sets the shared forceBackground flag,
 * registers a notification seeded from the current batch progress, and closes the progress dialog
 * and its menu. Later ConsoleRetroBatchProgress ticks see the task as active and update the
 * notification instead of redrawing the dialog.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.backgroundTaskState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getDismissContextMenu
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getHomeDialogMenuState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setProgressDialogState
import android.content.Context

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.RetroBatchProgressState
import com.calnovik.launcher.ui.home.shared.canRunBackgroundTaskOrExplain
import com.calnovik.notifications.BackgroundTaskNotifications

import kotlin.jvm.internal.Ref

internal class ConsoleRetroRefreshRunInBackground(
    private val context: Context,
    private val taskKey: String,
    private val forceBackground: Ref.BooleanRef,
    private val batchProgress: Ref.ObjectRef<RetroBatchProgressState?>,
    private val closeNewDialogs: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dismissContextMenu: MutableState<() -> Unit>,
    private val previousContextMenuState: MutableState<ContextMenuSnapshot?>,
) : (Boolean) -> Unit {
    override fun invoke(skipExplanation: Boolean) {
        // When the check returns false, nothing changes: the dialog stays open and no notification
        // is registered.
        if (!skipExplanation && !canRunBackgroundTaskOrExplain(context, taskKey)) return
        // The same Ref is handed to renderProgressMenu by ConsoleRetroBatchProgress, so setting it
        // here is visible there.
        forceBackground.element = true
        // batchProgress.element can still be null if no progress tick has arrived yet; it is
        // passed as-is to backgroundTaskState.
        BackgroundTaskNotifications.registerTask(
            taskKey = taskKey,
            state = backgroundTaskState(context, batchProgress.element),
        )
        setProgressDialogState(progressDialogState, null)
        // Same teardown as the cancel action: a Hidden state dismisses the context menu and drops
        // its snapshot, while any other state closes the newer dialogs.
        if (getHomeDialogMenuState(homeDialogMenuState) == HomeDialogMenuState.Hidden) {
            getDismissContextMenu(dismissContextMenu).invoke()
            previousContextMenuState.value = null
        } else {
            closeNewDialogs()
        }
    }
}
