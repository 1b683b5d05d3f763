/*
 * Records retro-data progress for a single ROM refresh in the shared refs. It then updates the
 * background notification if the task is active, or otherwise calls showMenu with the same counts.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import com.calnovik.R
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.notifications.BackgroundTaskState

import kotlin.jvm.internal.Ref

internal class RomRetroDataProgressCallback(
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
        // The notification title reuses menuTitle, so the notification and the menu share one
        // heading; counts are passed through unclamped.
        if (BackgroundTaskNotifications.isTaskActive(taskKey)) {
            BackgroundTaskNotifications.updateTask(
                taskKey = taskKey,
                state = BackgroundTaskState(
                    title = menuTitle,
                    message = context.getString(
                        R.string.onboarding_notification_message_refreshing_data_progress,
                        done,
                        total,
                    ),
                    processed = done,
                    total = total,
                ),
            )
            return
        }
        // Reached only when no active task exists under taskKey.
        showMenu(done, total)
    }
}
