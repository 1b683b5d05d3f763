/*
 * Reports per-ROM data-refresh progress. It saves done and total to shared Ref boxes, then updates
 * the task notification when the task is active or hands the counts to showMenu otherwise.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context

import com.calnovik.R
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.notifications.BackgroundTaskState

import kotlin.jvm.internal.Ref

internal class RomRetroRefreshProgress(
    private val currentProcessed: Ref.IntRef,
    private val currentTotal: Ref.IntRef,
    private val taskKey: String,
    private val menuTitle: String,
    private val context: Context,
    private val showMenu: (Int, Int) -> Unit,
) : (Int, Int) -> Unit {
    override fun invoke(done: Int, total: Int) {
        currentProcessed.element = done
        currentTotal.element = total
        // menuTitle also serves as the notification title, so both displays carry the same label.
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            BackgroundTaskNotifications.updateTask(
                taskKey = taskKey,
                state =
                    BackgroundTaskState(
                        title = menuTitle,
                        message = context.getString(R.string.onboarding_notification_message_refreshing_data_progress, done, total),
                        processed = done,
                        total = total,
                    ),
            )
            // Returning here keeps showMenu from reopening the dialog after the task has moved to
            // the background.
            return
        }
        showMenu(done, total)
    }
}
