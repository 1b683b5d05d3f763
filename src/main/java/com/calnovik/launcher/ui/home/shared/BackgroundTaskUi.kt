/*
 * Checks whether a background task may start. If notifications cannot be posted, it shows a toast,
 * opens this app's notification settings and returns false. If the notifications helper will not
 * accept a new task for the key, it shows a different toast and returns false.
 */
package com.calnovik.launcher.ui.home.shared

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import com.calnovik.R
import com.calnovik.notifications.BackgroundTaskNotifications

internal fun openIiSuNotificationSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // The new-task flag lets the settings screen start from a context that is not an activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

internal fun canRunBackgroundTaskOrExplain(context: Context, taskKey: String): Boolean {
    if (!BackgroundTaskNotifications.canPostNotifications()) {
        Toast.makeText(
            context,
            context.getString(R.string.background_task_enable_notifications),
            Toast.LENGTH_SHORT
        ).show()
        openIiSuNotificationSettings(context)
        return false
    }
    // A busy task slot only explains by toast, with no redirect, because there is no setting the
    // user can change.
    if (!BackgroundTaskNotifications.canRegisterNewTask(taskKey)) {
        Toast.makeText(
            context,
            context.getString(R.string.background_task_wait_for_active),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }
    return true
}
