/*
 * Checks the BackgroundTaskNotifications object through Robolectric's notification manager shadow.
 * Registering a task posts an ongoing progress notification whose content intent opens
 * MainActivity with the task key. Completing or failing a task replaces that notification with a
 * dismissible notice, and uiSummary counts active tasks and those needing attention. Because the
 * object is shared across tests, setUp grants the notification permission and cancels every task
 * left active. The last test shows that init reports a task still registered as interrupted, and
 * does so only once.
 */
package com.calnovik.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.calnovik.LairLauncherApplication
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notifications of background tasks, and the intent that resumes a task from one. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTaskNotificationsTest {
    private val app = ApplicationProvider.getApplicationContext<LairLauncherApplication>()
    /**
     * This is a getter, so each use reads the current shadow of the notification manager.
     */
    private val shown get() = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
    private val tasks = BackgroundTaskNotifications

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Leftover tasks matter because no more than three can be active at once.
        tasks.activeTaskKeys().forEach(tasks::cancelTask)
    }

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /**
     * Reads the saved intent behind the notification's PendingIntent and asserts that it targets
     * MainActivity. It returns the resume extra, or null when the notification carries none.
     */
    private fun Notification.resumeKey(): String? {
        val intent = shadowOf(contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return intent.getStringExtra("com.calnovik.extra.RESUME_BACKGROUND_TASK_KEY")
    }

    @Test
    fun aTaskShowsAnOngoingNotificationThatResumesItAndCancelRemovesIt() {
        // registerTask returns true when the task is accepted, and the numbers 12 and 40 in the
        // state appear as progress 12 of max 40.
        assertTrue(tasks.registerTask("scrape:snes", BackgroundTaskState("Scraping SNES", "12 of 40", 12, 40)))
        val posted = shown.allNotifications.single()
        assertEquals("Scraping SNES", posted.title())
        assertEquals(40, posted.extras.getInt(Notification.EXTRA_PROGRESS_MAX))
        assertEquals(12, posted.extras.getInt(Notification.EXTRA_PROGRESS))
        // FLAG_ONGOING_EVENT keeps a running task's notification from being swiped away.
        assertTrue(posted.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("scrape:snes", posted.resumeKey())
        assertEquals(BackgroundTaskUiSummary(activeCount = 1), tasks.uiSummary.value)

        // Cancelling removes both the notification and the task, and the summary returns to its
        // default values.
        tasks.cancelTask("scrape:snes")
        assertEquals(0, shown.size())
        assertFalse(tasks.isTaskActive("scrape:snes"))
        assertEquals(BackgroundTaskUiSummary(), tasks.uiSummary.value)
    }

    @Test
    fun threeTasksAtOnceAndTheirEndNotices() {
        // With total 0 the size is unknown, so every notification shows indeterminate progress.
        val running = BackgroundTaskState("Hashing", "", total = 0, processed = 0)
        listOf("a", "b", "c").forEach { assertTrue(tasks.registerTask(it, running)) }
        // A fourth task is refused while three are active.
        assertFalse(tasks.registerTask("d", running))
        // Registering a key that is already active updates that task instead of adding one, so it
        // is accepted, and requiresUserAction makes it count in attentionCount.
        assertTrue(tasks.registerTask("a", running.copy(requiresUserAction = true)))
        assertEquals(3, shown.size())
        assertEquals(BackgroundTaskUiSummary(activeCount = 3, attentionCount = 1), tasks.uiSummary.value)
        assertTrue(shown.allNotifications.all { it.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE) })

        // Completing and failing tasks free their slots, which is why d now fits, but their
        // notices stay posted, so there are four notifications in all.
        tasks.completeTask("b", "Hashing done", "40 games")
        tasks.failTask("c", "Hashing failed", "Disk full")
        assertTrue(tasks.registerTask("d", running))
        val done = shown.allNotifications.single { it.title() == "Hashing done" }
        // The done notice cancels itself when tapped and has no resume key, while the failure
        // notice keeps c's key so the task can be resumed from it.
        assertTrue(done.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertNull(done.resumeKey())
        assertEquals("c", shown.allNotifications.single { it.title() == "Hashing failed" }.resumeKey())
        assertEquals(setOf("a", "d"), tasks.activeTaskKeys())
        assertEquals(4, shown.size())

        // Without the notification permission tasks still run, unseen.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tasks.cancelTask("d")
        // With the permission denied, e is still accepted but nothing is posted, so the count
        // falls to three after d's notification is cancelled.
        assertTrue(tasks.registerTask("e", running))
        assertEquals(3, shown.size())
    }

    @Test
    fun aTaskLeftRunningIsReportedOnceAsInterruptedAtTheNextStart() {
        // The task is registered before init runs, and init then finds it still registered and
        // posts a notice that is not ongoing.
        tasks.registerTask("hash:psx", BackgroundTaskState("Hashing PSX", "100 of 900"))
        tasks.init(app)
        // The notice is the only notification without the ongoing flag.
        val notice = shown.allNotifications.single { it.flags and Notification.FLAG_ONGOING_EVENT == 0 }
        assertEquals("Hashing PSX", notice.title())
        assertEquals(
            app.getString(R.string.background_task_interrupted_message),
            notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        )
        // The expanded text ends with the task's last progress text.
        assertTrue(notice.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().endsWith("100 of 900"))
        assertEquals("hash:psx", notice.resumeKey())

        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // A second init posts nothing, so the same task is reported as interrupted only once.
        tasks.init(app)
        assertEquals(0, shown.size())
    }
}
