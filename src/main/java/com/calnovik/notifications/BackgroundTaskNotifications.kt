/*
 * Tracks up to three running background tasks as ongoing Android notifications and mirrors their
 * count in a StateFlow for the UI. Each task key gets one of three fixed slot notification IDs,
 * kept in an in-memory map and returned to a free queue when the task completes, fails or is
 * cancelled. Each task's title and message are also saved to SharedPreferences. On the next init,
 * any keys still saved belonged to tasks that never finished, so they are shown as interrupted
 * notices and then cleared. init must run first: until then the manager is null and most calls do
 * nothing.
 */
package com.calnovik.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object BackgroundTaskNotifications {
    private const val CHANNEL_ID = "calnovik_background_tasks"
    private const val COMPLETED_NOTIFICATION_ID_BASE = 0x434F0000
    private const val INTERRUPTED_NOTIFICATION_ID_BASE = 0x494E0000

    private const val PREFS_NAME = "calnovik_background_tasks"
    private const val KEY_ACTIVE_TASK_KEYS = "active_task_keys"
    private const val PREF_TASK_PREFIX = "task:"
    /**
     * Equals the number of slot IDs below, so the size check in canRegisterNewTask and the
     * empty-pool check agree.
     */
    private const val MAX_ACTIVE_TASKS = 3

    private val slotNotificationIds = listOf(
        0x00425431,
        0x00425432,
        0x00425433
    )

    /**
     * Task key to the slot notification ID it holds. Every slot ID is either a value here or
     * waiting in availableNotificationIds, never both.
     */
    private val activeTaskSlots = mutableMapOf<String, Int>()
    private val activeTaskStates = mutableMapOf<String, BackgroundTaskState>()
    /**
     * Free slot IDs. New tasks take from the front and released IDs go to the back, so a freed ID
     * is reused only after the other free ones.
     */
    private val availableNotificationIds = ArrayDeque(slotNotificationIds)

    /**
     * Read only after init. The other methods return early when notificationManager is still null,
     * before they touch this field.
     */
    private lateinit var appContext: Context
    private var notificationManager: NotificationManagerCompat? = null
    private var prefs: SharedPreferences? = null

    private val _uiSummary = MutableStateFlow(BackgroundTaskUiSummary())
    val uiSummary: StateFlow<BackgroundTaskUiSummary> = _uiSummary.asStateFlow()

    fun init(context: Context) {
        appContext = context.applicationContext
        notificationManager = NotificationManagerCompat.from(appContext)
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        ensureChannel()
        // No task can be in the maps yet at this point, so this clears ongoing slot notifications
        // left behind by an earlier process.
        cleanupStaleOngoingNotificationsIfNoActiveTasks()
        // Runs before updateUiSummary, and the summary only counts the in-memory maps, so
        // interrupted tasks never count as active.
        postInterruptedTaskNotificationsFromPreviousRun()
        updateUiSummary()
    }

    @Synchronized
    fun activeTaskCount(): Int = activeTaskSlots.size

    @Synchronized
    fun activeTaskKeys(): Set<String> = activeTaskSlots.keys.toSet()

    @Synchronized
    fun taskState(taskKey: String): BackgroundTaskState? = activeTaskStates[taskKey]

    @Synchronized
    fun isTaskActive(taskKey: String): Boolean = activeTaskSlots.containsKey(taskKey)

    @Synchronized
    fun canPostNotifications(): Boolean {
        // Returns false before init, which keeps every notify call quiet until the manager exists.
        val manager = notificationManager ?: return false
        if (!manager.areNotificationsEnabled()) return false
        // POST_NOTIFICATIONS is a runtime permission only on API 33 and later. Older versions
        // depend only on areNotificationsEnabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionGranted = ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!permissionGranted) return false
        }
        return true
    }

    @Synchronized
    fun canRegisterNewTask(taskKey: String): Boolean {
        // A key that is already registered keeps its slot, so registering it again is always
        // allowed.
        if (activeTaskSlots.containsKey(taskKey)) return true
        if (activeTaskSlots.size >= MAX_ACTIVE_TASKS) return false
        return availableNotificationIds.isNotEmpty()
    }

    @Synchronized
    fun registerTask(taskKey: String, state: BackgroundTaskState): Boolean {
        if (notificationManager == null) {
            return false
        }
        // An existing key reuses its ID. A new key takes the first free ID, and the method returns
        // false with nothing changed once all three are in use.
        val notificationId = activeTaskSlots[taskKey] ?: run {
            val allocated = availableNotificationIds.removeFirstOrNull() ?: return false
            allocated
        }
        activeTaskSlots[taskKey] = notificationId
        activeTaskStates[taskKey] = state
        // The task is persisted and counted even when notifications are not allowed. showOrUpdate
        // then just skips posting.
        persistActiveTask(taskKey, state)
        showOrUpdate(taskKey, state, ongoing = true, autoCancel = false)
        updateUiSummary()
        return true
    }

    @Synchronized
    fun updateTask(taskKey: String, state: BackgroundTaskState) {
        if (notificationManager == null) {
            return
        }
        // Updates for unknown or already finished keys are dropped and never take a slot.
        if (!activeTaskSlots.containsKey(taskKey)) {
            return
        }
        activeTaskStates[taskKey] = state
        persistActiveTask(taskKey, state)
        showOrUpdate(taskKey, state, ongoing = true, autoCancel = false)
        updateUiSummary()
    }

    @Synchronized
    fun completeTask(taskKey: String, title: String, message: String) {
        if (notificationManager == null) {
            return
        }
        // A second complete, fail or cancel for the same key finds no slot and does nothing.
        val slotId = activeTaskSlots.remove(taskKey) ?: return
        activeTaskStates.remove(taskKey)
        // The ongoing slot notification is removed, and the result appears under a separate,
        // key-derived ID, so the slot can be reused right away.
        notificationManager?.cancel(slotId)
        availableNotificationIds.addLast(slotId)
        clearPersistedTask(taskKey)
        showCompleted(taskKey, title, message)
        updateUiSummary()
    }

    @Synchronized
    fun failTask(taskKey: String, title: String, message: String) {
        if (notificationManager == null) {
            return
        }
        val slotId = activeTaskSlots.remove(taskKey) ?: return
        activeTaskStates.remove(taskKey)
        notificationManager?.cancel(slotId)
        availableNotificationIds.addLast(slotId)
        clearPersistedTask(taskKey)
        // The failure notice uses the same ID as the startup interrupted notice for this key, so
        // one replaces the other.
        showFailed(taskKey, title, message)
        updateUiSummary()
    }

    @Synchronized
    fun cancelTask(taskKey: String) {
        if (notificationManager == null) {
            return
        }
        // Unlike complete and fail, cancelling posts no follow-up notice.
        val slotId = activeTaskSlots.remove(taskKey) ?: return
        activeTaskStates.remove(taskKey)
        availableNotificationIds.addLast(slotId)
        notificationManager?.cancel(slotId)
        clearPersistedTask(taskKey)
        updateUiSummary()
    }

    @Synchronized
    fun cleanupStaleOngoingNotificationsIfNoActiveTasks() {
        if (notificationManager == null) {
            return
        }
        // If any task is active, clearing the fixed slot IDs would also remove its live
        // notification.
        if (activeTaskSlots.isNotEmpty()) {
            return
        }
        slotNotificationIds.forEach { id ->
            notificationManager?.cancel(id)
        }
    }

    private fun updateUiSummary() {
        // Tasks whose state needs user action are counted apart, so the UI can flag them.
        val attention = activeTaskStates.values.count { it.requiresUserAction }
        _uiSummary.value = BackgroundTaskUiSummary(
            activeTaskSlots.size,
            attention
        )
    }

    private fun showOrUpdate(taskKey: String, state: BackgroundTaskState, ongoing: Boolean, autoCancel: Boolean) {
        if (!canPostNotifications()) {
            return
        }
        ensureChannel()
        // Returns without posting when the key has no slot.
        val notificationId = activeTaskSlots[taskKey] ?: return
        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_status)
            .setContentTitle(state.title)
            .setContentText(state.message)
            .setOnlyAlertOnce(true)
            .setOngoing(ongoing)
            .setAutoCancel(autoCancel)
            .setPriority(
                if (state.requiresUserAction) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_LOW
            )
            .setContentIntent(state.contentIntent ?: resumeTaskContentIntent(taskKey))

        val processed = state.processed
        val total = state.total
        // Negative values are raised to zero, and a total of zero or less forces the indeterminate
        // bar. Example: processed=5, total=0 gives setProgress(0, 5, true), and processed=-2,
        // total=10 gives setProgress(10, 0, false).
        if (processed != null && total != null) {
            builder.setProgress(
                total.coerceAtLeast(0),
                processed.coerceAtLeast(0),
                state.indeterminate || total <= 0
            )
        } else if (state.indeterminate) {
            builder.setProgress(0, 0, true)
        }

        notificationManager?.notify(notificationId, builder.build())
    }

    private fun showCompleted(taskKey: String, title: String, message: String) {
        if (!canPostNotifications()) {
            return
        }
        ensureChannel()
        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_status)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(defaultContentIntent())
        notificationManager?.notify(completedNotificationId(taskKey), builder.build())
    }

    private fun showFailed(taskKey: String, title: String, message: String) {
        if (!canPostNotifications()) {
            return
        }
        ensureChannel()
        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_status)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(resumeTaskContentIntent(taskKey))
        notificationManager?.notify(interruptedNotificationId(taskKey), builder.build())
    }

    // Completed and interrupted notifications use separate ID ranges derived from the task key.
    private fun completedNotificationId(taskKey: String): Int {
        // The mask clears the top byte of the hash, so the top byte comes only from the base (0x43
        // or 0x49), while the base's lower bits merge with the hash. Example: hash 0x12345678
        // becomes 0x00345678, and OR with 0x434F0000 gives 0x437F5678.
        val hashed = taskKey.hashCode() and 0x00FFFFFF
        return COMPLETED_NOTIFICATION_ID_BASE or hashed
    }

    private fun interruptedNotificationId(taskKey: String): Int {
        val hashed = taskKey.hashCode() and 0x00FFFFFF
        return INTERRUPTED_NOTIFICATION_ID_BASE or hashed
    }

    private fun defaultContentIntent(): PendingIntent {
        val intent = Intent(appContext, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return PendingIntent.getActivity(
            appContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The request code is the key's hash because PendingIntent matching ignores extras. Without
     * it, keys would share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite the extra
     * with the last key.
     */
    private fun resumeTaskContentIntent(taskKey: String): PendingIntent {
        val intent = Intent(appContext, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("com.calnovik.extra.RESUME_BACKGROUND_TASK_KEY", taskKey)
        }
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
        return PendingIntent.getActivity(
            appContext,
            taskKey.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun persistActiveTask(taskKey: String, state: BackgroundTaskState) {
        val sp = prefs ?: return
        // SharedPreferences does not allow changes to the set returned by getStringSet, so it is
        // copied before the key is added.
        val current = sp.getStringSet(KEY_ACTIVE_TASK_KEYS, emptySet())?.toMutableSet() ?: mutableSetOf()
        current.add(taskKey)
        // Only title and message are saved. Progress and the content intent are lost if the
        // process dies.
        sp.edit()
            .putStringSet(KEY_ACTIVE_TASK_KEYS, current)
            .putString("$PREF_TASK_PREFIX$taskKey:title", state.title)
            .putString("$PREF_TASK_PREFIX$taskKey:message", state.message)
            .apply()
    }

    private fun clearPersistedTask(taskKey: String) {
        val sp = prefs ?: return
        val current = sp.getStringSet(KEY_ACTIVE_TASK_KEYS, emptySet())?.toMutableSet() ?: mutableSetOf()
        current.remove(taskKey)
        sp.edit()
            .putStringSet(KEY_ACTIVE_TASK_KEYS, current)
            .remove("$PREF_TASK_PREFIX$taskKey:title")
            .remove("$PREF_TASK_PREFIX$taskKey:message")
            .apply()
    }

    private fun postInterruptedTaskNotificationsFromPreviousRun() {
        val sp = prefs ?: return
        // Every key still saved here was never completed, failed or cancelled before the previous
        // process ended.
        val interruptedTaskKeys = sp.getStringSet(KEY_ACTIVE_TASK_KEYS, emptySet()) ?: emptySet()
        if (interruptedTaskKeys.isEmpty()) {
            return
        }
        interruptedTaskKeys.forEach { taskKey ->
            val title = sp.getString("$PREF_TASK_PREFIX$taskKey:title", null)
                ?: appContext.getString(R.string.background_task_default_title)
            val message = sp.getString("$PREF_TASK_PREFIX$taskKey:message", null).orEmpty()
            showInterrupted(taskKey, title, message)
        }
        // All saved entries are cleared even when notifications were not allowed, so each
        // interrupted notice is offered only once.
        sp.edit().apply {
            interruptedTaskKeys.forEach { taskKey ->
                remove("$PREF_TASK_PREFIX$taskKey:title")
                remove("$PREF_TASK_PREFIX$taskKey:message")
            }
            putStringSet(KEY_ACTIVE_TASK_KEYS, emptySet())
        }.apply()
    }

    private fun showInterrupted(taskKey: String, title: String, previousMessage: String) {
        if (!canPostNotifications()) {
            return
        }
        ensureChannel()
        // The expanded text adds the last saved status after a blank line. The collapsed line
        // below shows only the fixed interrupted message.
        val message = buildString {
            append(appContext.getString(R.string.background_task_interrupted_message))
            if (previousMessage.isNotBlank()) {
                append("\n\n")
                append(appContext.getString(R.string.background_task_last_status_prefix))
                append(previousMessage)
            }
        }
        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_status)
            .setContentTitle(title)
            .setContentText(appContext.getString(R.string.background_task_interrupted_message))
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(resumeTaskContentIntent(taskKey))
        notificationManager?.notify(interruptedNotificationId(taskKey), builder.build())
    }

    private fun ensureChannel() {
        if (notificationManager == null) {
            return
        }
        // The safe cast returns quietly if the system service is not a NotificationManager.
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // The channel is created only once, so its user-set importance is kept. On Android 8 and
        // later that channel importance, not the per-notification priority, decides how alerts
        // behave.
        if (manager.getNotificationChannel(CHANNEL_ID) != null) {
            return
        }
        val channel = NotificationChannel(
            CHANNEL_ID,
            appContext.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        )
        manager.createNotificationChannel(channel)
    }
}
