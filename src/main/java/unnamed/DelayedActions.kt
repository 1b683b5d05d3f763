/*
 * Runs one action chosen by mode, casting target to the type that mode needs and treating
 * situation as a wait in milliseconds or as an argument; the secondary constructors only reorder
 * arguments or set situation to 0.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.calnovik.discord.Messages
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

class DelayedActions(
    val situation: Long,
    val target: Any,
    val mode: Int,
) {
    constructor(target: Any, situation: Long, mode: Int) : this(situation, target, mode)

    constructor(target: Any, mode: Int) : this(0L, target, mode)

    suspend fun run() {
        when (mode) {
            0 -> {
                val step = target as Ticker
                step.clock.delay(situation)
            }

            1 -> {
                val direct = target!! as Messages
                val marker = direct.state
                val updatedAt = System.currentTimeMillis()
                if (marker.value.currentUser == null) direct.refreshGuilds(silent = true)
                // Friends are refreshed only when reported stale at the current time, silently
                // unless the user is still loading.
                if (!direct.isFriendsFresh(updatedAt, true)) direct.refreshOnlineFriends(silent = !marker.value.isLoadingUser)
                direct.syncSelectedChannel()
            }

            2 -> {
                val count = target as Counter
                // Never returns: adds 1 to the counter every situation ms until the coroutine is
                // cancelled.
                while (true) {
                    delay(situation)
                    Counters.increment(count, 1)
                }
            }

            3 -> {
                val cycle = target!! as ClickAction
                val current = cycle.elapsed()
                if (current == 0L) Unit else {
                    val timeout = 2_200L
                    // Elapsed is read again after 2,200 ms; 500 both times resets to 0, while 500
                    // then 900 leaves it.
                    delay(timeout)
                    // Reset only if nothing changed while waiting.
                    if (cycle.elapsed() == current) cycle.reset(0L) else Unit
                }
            }

            4 -> {
                val current = situation
                val marker = target as MutableState<Boolean>
                delay(current)
                marker.value = true
            }

            5 -> {
                val manager = target as AnimationController
                manager.animate(DelayRequest(situation), AnimationSpecs.DEFAULT)
            }

            6 -> {
                val deadline = situation
                // The wait is split as situation − 8 then 8, so 1000 waits 992 and 8 before any
                // pending callback fails with DeadlineException(1000).
                delay(deadline - 8L)
                delay(8L)
                (target as TimeoutScope).callback?.resumeWithException(DeadlineException(deadline))
            }

            else -> {
                val current = situation
                val timestamp = target as RolloverHandler
                delay(current)
                timestamp.handle(RolloverLock.ScheduleRollover)
            }
        }
    }
}
