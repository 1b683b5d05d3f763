/*
 * Reports ROM hash-generation progress for one tab. Each call records processed and total in
 * shared Ref boxes so other code can read the latest counts. It then updates the background
 * notification if the task is active, or shows the foreground hash progress menu otherwise. It is
 * a suspending operator, so it must be called from a coroutine.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.showHashProgressMenu
import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.notifications.BackgroundTaskState

import kotlin.jvm.internal.Ref

internal class RomHashProgressJob(
    private val currentProcessed: Ref.IntRef,
    private val currentTotal: Ref.IntRef,
    private val taskKey: String,
    private val context: Context,
    private val tabLabel: String,
    private val runInBackgroundAction: () -> Unit,
    private val cancelJob: () -> Unit,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
) {
    suspend operator fun invoke(
        processed: Int,
        total: Int,
    ) {
        // The counts are stored before branching, so they stay current whether the task is in the
        // background or the foreground.
        currentProcessed.element = processed
        currentTotal.element = total
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            // The notification message and its processed and total fields take the raw values
            // without any clamping.
            BackgroundTaskNotifications.updateTask(
                taskKey = taskKey,
                state =
                    BackgroundTaskState(
                        title = context.getString(R.string.retro_hashes_notification_title_with_target, tabLabel),
                        message = context.getString(R.string.onboarding_notification_message_generating_hashes_progress, processed, total),
                        processed = processed,
                        total = total,
                    ),
            )
        } else {
            // The run-in-background and cancel actions are passed on every redraw, so the menu's
            // buttons always act on this job.
            showHashProgressMenu(
                context = context,
                progressDialogState = progressDialogState,
                progressDialogFocusKey = progressDialogFocusKey,
                tabLabel = tabLabel,
                processed = processed,
                total = total,
                runInBackgroundAction = runInBackgroundAction,
                cancelJob = cancelJob,
            )
        }
    }
}
