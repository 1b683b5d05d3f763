package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

/**
 * Shows the hashing of a console's ROMs in the progress dialog: rows to run it in the background
 * or cancel it, and the count hashed so far. Focus moves into the dialog only when it first opens.
 */
internal fun showHashProgressMenu(
    context: Context,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState,
    tabLabel: String,
    processed: Int,
    total: Int,
    runInBackgroundAction: () -> Unit,
    cancelJob: () -> Unit,
) {
    val wasShowing = progressDialogState.value != null
    progressDialogState.value = ContextMenuProgressDialogState(
        title = context.getString(R.string.retro_hashes_notification_title_with_target, tabLabel),
        items = listOf(
            ContextMenuItem.Action(
                itemId = "hash_run_in_background",
                label = context.getString(R.string.onboarding_run_in_background),
                dismissOnClick = false,
                onClick = runInBackgroundAction,
            ),
            ContextMenuItem.Action(
                itemId = "hash_cancel",
                label = context.getString(R.string.action_cancel),
                dismissOnClick = false,
                onClick = cancelJob,
            ),
            ContextMenuItem.Info(
                itemId = "hash_progress",
                label = context.getString(R.string.home_active_task_progress),
                value = {
                    context.getString(
                        R.string.onboarding_notification_message_generating_hashes_progress,
                        processed,
                        total,
                    )
                },
            ),
        ),
        onAutoBackground = runInBackgroundAction,
    )
    if (!wasShowing) {
        progressDialogFocusKey.intValue += 1
    }
}
