/*
 * Shows one status-bar notification for ROM hashing in a low-importance channel. Progress updates
 * and the completion message replace each other, and cancel removes the notification. Both show
 * methods create the channel on first use. They post only when notifications are enabled and, on
 * Android 13 and later, POST_NOTIFICATIONS is granted; otherwise the built notification is dropped
 * silently.
 */
package com.calnovik.retroachievements

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.calnovik.R

private const val RETRO_HASH_CHANNEL_ID = "retro_hash_progress"

/**
 * Progress and completion share this ID, so each post replaces the previous notification instead
 * of adding another.
 */
private const val RETRO_HASH_NOTIFICATION_ID = 21064

internal class RetroHashNotificationManager(context: Context) {

    /**
     * The application context is kept so that a passed Activity is not retained.
     */
    private val appContext = context.applicationContext
    private val notificationManager = NotificationManagerCompat.from(appContext)

    fun canPostNotifications(): Boolean {
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }
        // Below Android 13 there is no runtime notification permission, so enabled notifications
        // are enough.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun showProgress(tabLabel: String, processed: Int, total: Int) {
        ensureChannel()
        // Ongoing plus alert-once keeps repeated updates silent and not dismissable. With 3 of 10
        // the bar shows 30%, but with a total of 0 the bar is indeterminate.
        val builder = NotificationCompat.Builder(appContext, RETRO_HASH_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_status)
            .setContentTitle(appContext.getString(R.string.retro_hash_notification_title, tabLabel))
            .setContentText(appContext.getString(R.string.retro_hash_progress, processed, total))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setProgress(total, processed, total == 0)

        if (canPostNotifications()) {
            notificationManager.notify(RETRO_HASH_NOTIFICATION_ID, builder.build())
        }
    }

    fun showCompletion(tabLabel: String) {
        ensureChannel()
        // The completion notification is not ongoing and auto-cancels, so it clears when tapped.
        val builder = NotificationCompat.Builder(appContext, RETRO_HASH_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_status)
            .setContentTitle(appContext.getString(R.string.retro_hash_notification_title, tabLabel))
            .setContentText(appContext.getString(R.string.retro_hash_notification_complete))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)

        if (canPostNotifications()) {
            notificationManager.notify(RETRO_HASH_NOTIFICATION_ID, builder.build())
        }
    }

    fun cancel() {
        notificationManager.cancel(RETRO_HASH_NOTIFICATION_ID)
    }

    private fun ensureChannel() {
        // Creation is skipped when the channel already exists, because the app cannot change a
        // channel's importance after creation and the user may have adjusted it.
        val systemManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return
        if (systemManager.getNotificationChannel(RETRO_HASH_CHANNEL_ID) != null) {
            return
        }
        val name = appContext.getString(R.string.retro_hash_notification_channel_name)
        val channel = NotificationChannel(
            RETRO_HASH_CHANNEL_ID,
            name,
            NotificationManager.IMPORTANCE_LOW
        )
        systemManager.createNotificationChannel(channel)
    }
}
