/*
 * Holds a process-wide notification list in a StateFlow. Posting adds the new item at the front
 * and trims the list, and clearing empties it for every collector.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The in-app notifications posted by the launcher's services, newest first, at most
 * [MAX_NOTIFICATIONS] of them.
 */
object NotificationCenter {

    private const val MAX_NOTIFICATIONS = 50

    private val _notifications = MutableStateFlow<List<LauncherNotification>>(emptyList())
    val notifications: StateFlow<List<LauncherNotification>> = _notifications.asStateFlow()

    fun post(notification: LauncherNotification) {
        // update retries atomically when posts happen at the same time. When 50 are already
        // stored, a new post drops the oldest one.
        _notifications.update { current -> (listOf(notification) + current).take(MAX_NOTIFICATIONS) }
    }

    fun clear() {
        _notifications.value = emptyList()
    }
}
