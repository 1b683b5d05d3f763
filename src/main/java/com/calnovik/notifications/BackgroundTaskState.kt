/*
 * Carries one background task's notification content: title and message, optional processed/total
 * progress, an attention flag and a tap intent.
 */
package com.calnovik.notifications

import android.app.PendingIntent

data class BackgroundTaskState(
    val title: String,
    val message: String,
    val processed: Int? = null,
    val total: Int? = null,
    val indeterminate: Boolean = false,
    val requiresUserAction: Boolean = false,
    val contentIntent: PendingIntent? = null,
)
