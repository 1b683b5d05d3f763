/*
 * Finds the active background tasks that are not onboarding tasks, and turns a task's state into a
 * one-line menu label.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.notifications.BackgroundTaskState

private const val ONBOARDING_TASK_KEY_PREFIX = "onboarding_"

internal fun isOnboardingTaskKey(taskKey: String): Boolean =
    taskKey.startsWith(ONBOARDING_TASK_KEY_PREFIX)

internal fun activeNonOnboardingTaskKeys(): List<String> =
    BackgroundTaskNotifications.activeTaskKeys().filterNot(::isOnboardingTaskKey)

internal fun formatActiveTaskMenuLabel(taskKey: String, state: BackgroundTaskState?): String {
    // Processed/total appears only when total is positive, so 3 of 10 gives " (3/10)". A total of
    // 0 or null gives " (3)", and no processed count adds nothing.
    val progress = if (state?.processed != null && state.total != null && state.total > 0) {
        " (${state.processed}/${state.total})"
    } else if (state?.processed != null) {
        " (${state.processed})"
    } else {
        ""
    }
    val actionRequired = if (state?.requiresUserAction == true) " (Action required)" else ""
    return buildString {
        append("Active Task: ")
        // Uses the task key as the title when there is no state.
        append(state?.title ?: taskKey)
        if (!state?.message.isNullOrBlank()) {
            append(": ")
            append(state?.message)
        }
        append(progress)
        append(actionRequired)
    }
}
