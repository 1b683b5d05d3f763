/*
 * Wraps requestBackgroundNotificationPermission in a no-argument handler, passing along the
 * inspection flag, context, retry callback and post-notifications launcher.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Nothing is requested when this function is called; each call of the returned lambda makes the
 * request with the captured values.
 */
@Suppress("FunctionName")
private fun RequestBackgroundNotificationsAction(
    inspectionMode: Boolean,
    context: android.content.Context,
    onRetryBackgroundNotifications: () -> Unit,
    requestPostNotifications: ManagedActivityResultLauncher<String, Boolean>,
): () -> Unit = {
    requestBackgroundNotificationPermission(
        inspectionMode = inspectionMode,
        context = context,
        onRetryBackgroundNotifications = onRetryBackgroundNotifications,
        requestPostNotifications = requestPostNotifications,
    )
}
