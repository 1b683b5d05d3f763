package unnamed

/**
 * One in-app notification.
 */
data class LauncherNotification(
    val sourceLabel: String,
    val title: String,
    val message: String,
    val level: NotificationLevel,
    val source: NotificationSource,
    val createdAtMs: Long = System.currentTimeMillis(),
)
