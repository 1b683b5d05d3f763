/*
 * Checks every 250 ms whether a launched package still has a visible task or a live process on one
 * display, and returns that display to the launcher once it judges the app gone. Timestamps record
 * the first tick after the five-second grace period at which a process or task was seen. Absence
 * counts only after that sighting is at least three seconds old. One counter is shared by the task
 * and process checks and reset only by a visible task. It must reach eight before
 * backgroundTaskCoroutine is called on the main dispatcher and the loop ends.
 */
package unnamed

import android.app.ActivityManager
import android.util.Log
import com.calnovik.launcher.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.trackedAppMonitor(
    packageName: String,
    activity: MainActivity,
    displayId: Int,
    activityManager: ActivityManager?,
    displayType: DisplayType
) {
    // Lowercased once for the presence queries; the loop condition compares ignoring case instead.
    val lowerPkg = packageName.lowercase()
    val startedAt = System.currentTimeMillis()
    // Null means no sighting after the grace period, which keeps the matching stale path at zero
    // and never counting.
    var firstSeenForegroundAt: Long? = null
    var firstSeenVisibleTaskAt: Long? = null
    var missingRunningChecks = 0
    var earlyMissingLogged = false
    var staleActiveLogged = false
    // Reported reason; it stays "process-stale" unless the task branch reaches the threshold
    // first.
    var staleActivePhase = "process-stale"

    // Keeps polling while this display is still tracking the same package.
    while (isActive && activity.trackedPackages[displayId]?.equals(packageName, ignoreCase = true) == true) {
        val now = System.currentTimeMillis()
        val visibleTaskPresent = activityManager != null && MainActivity.hasVisibleTaskForPackage(activityManager, lowerPkg)
        // Any one of the three checks counts as running; with a null activityManager only the two
        // static checks remain.
        val runningProcessPresent = (activityManager != null && MainActivity.hasRunningProcessForPackage(activityManager, lowerPkg))
            || MainActivity.isProcessAlive(lowerPkg)
            || MainActivity.isFallbackWarm(lowerPkg)

        val processOrTaskSeenThisTick = visibleTaskPresent || runningProcessPresent
        // Nothing is observed or judged stale during the first five seconds.
        val canObserveNow = now - startedAt >= 5000L
        if (processOrTaskSeenThisTick) {
            // Only the first qualifying tick records the time, so the sighting log and
            // syncScheduled write happen once per monitor.
            if (canObserveNow && firstSeenForegroundAt == null) {
                firstSeenForegroundAt = now
                val message = "Tracked process observed after grace display=$displayId package=$packageName"
                Log.d("MainActivity", message)
                DiagnosticsLogger.log("MainActivity", message)
                activity.recordTrackingEvent("tracking-process-observed", displayId, displayType, packageName)
                activity.syncScheduled[displayId] = packageName
            }
            // Resetting lets the early-missing message log again if the process disappears later.
            earlyMissingLogged = false
        }
        if (visibleTaskPresent) {
            if (canObserveNow && firstSeenVisibleTaskAt == null) {
                firstSeenVisibleTaskAt = now
                val message = "Tracked task observed after grace display=$displayId package=$packageName"
                Log.d("MainActivity", message)
                DiagnosticsLogger.log("MainActivity", message)
                activity.recordTrackingEvent("tracking-task-observed", displayId, displayType, packageName)
                activity.syncScheduled[displayId] = packageName
            }
            // Only a visible task clears the counter; a process seen without a task leaves earlier
            // misses counted.
            missingRunningChecks = 0
        }

        // Measured only on ticks where the task is absent: first seen at 6000 ms and now 9250 ms
        // gives 3250, enough to count.
        val stableVisibleTaskMs = if (canObserveNow && !visibleTaskPresent) {
            firstSeenVisibleTaskAt?.let { now - it } ?: 0L
        } else {
            0L
        }

        val taskStableEnough = stableVisibleTaskMs >= 3000L
        if (canObserveNow && !visibleTaskPresent) {
            if (taskStableEnough) {
                missingRunningChecks++
                if (missingRunningChecks >= 8) {
                    val message = "Tracked stable task missing display=$displayId package=$packageName stableVisibleTaskMs=$stableVisibleTaskMs processAlive=$runningProcessPresent"
                    Log.d("MainActivity", message)
                    DiagnosticsLogger.log("MainActivity", message)
                    activity.recordTrackingEvent("tracking-task-stale", displayId, displayType, packageName)
                    staleActivePhase = "task-stale"
                    staleActiveLogged = true
                }
            }
        }

        val stableRunningMs = if (canObserveNow && !processOrTaskSeenThisTick) {
            firstSeenForegroundAt?.let { now - it } ?: 0L
        } else {
            0L
        }

        val processStableEnough = stableRunningMs >= 3000L
        // Skipped once the task branch has declared staleness, so the reason stays task-stale.
        if (canObserveNow && !processOrTaskSeenThisTick && !staleActiveLogged) {
            if (processStableEnough) {
                missingRunningChecks++
                if (missingRunningChecks >= 8) {
                    val message = "Tracked stable process missing display=$displayId package=$packageName stableRunningMs=$stableRunningMs"
                    Log.d("MainActivity", message)
                    DiagnosticsLogger.log("MainActivity", message)
                    activity.recordTrackingEvent("tracking-process-stale", displayId, displayType, packageName)
                    staleActiveLogged = true
                }
            } else if (!earlyMissingLogged) {
                val message = "Tracked process missing; keeping active external restore display=$displayId package=$packageName stableRunningMs=$stableRunningMs"
                Log.d("MainActivity", message)
                DiagnosticsLogger.log("MainActivity", message)
                activity.recordTrackingEvent("tracking-process-missing-early", displayId, displayType, packageName)
                earlyMissingLogged = true
            }
        }

        if (staleActiveLogged) {
            // Hands off on the main thread; the return ends monitoring without another delay.
            withContext(Dispatchers.Main.immediate) {
                val message = "Tracked app stale; returning to launcher display=$displayId package=$packageName reason=$staleActivePhase"
                Log.d("MainActivity", message)
                DiagnosticsLogger.log("MainActivity", message)
                activity.backgroundTaskCoroutine(displayId, "trackedAppMonitor-$staleActivePhase")
            }
            return
        }

        delay(250)
    }
}
