/*
 * Runs one suspend action chosen by kind, taking its operands from first, second and flag. The
 * actions cover canceling pending asset priming, keeping a heartbeat tick fresh, saving a
 * viewport, timing settle and scale animations, prewarming on the IO dispatcher, requesting game
 * data, showing warnings and calling a peek handler. Only kind 8 reads input; it overwrites flag
 * with it and returns the request's result. Every other branch ends with Unit.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SuspendTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private var flag: Boolean,
) {
    suspend fun run(input: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 does nothing when flag is set; otherwise it waits 1.5 s before canceling.
            if (!flag) {
                delay(1_500L)
                val owner = first as AssetPrimer
                val reason = "host-hidden:" + (second as String)
                val canceled =
                    synchronized(owner.pending) {
                        val queuedCount = owner.queue.count()
                        owner.queue.clear()
                        owner.queuedKeys.clear()
                        owner.queuedUrls.clear()
                        val canceledCount = queuedCount + owner.jobs.size
                        owner.jobs.values.forEach { it.cancel(null) }
                        owner.jobs.clear()
                        owner.pending.clear()
                        owner.activeKeys.clear()
                        canceledCount
                    }

                // Progress is reset and listeners are notified only when something was actually
                // canceled, and refresh also requires an attached owner.
                if (canceled > 0) {
                    owner.progressDone = 0
                    owner.progressFailed = 0
                    owner.progressTotal = 0
                    owner.notifyChanged()
                    if (owner.attached) {
                        owner.refresh(true)
                    }
                }
                if (DebugFlags.enabled()) {
                    Log.i(
                        "Browser2Assets",
                        "prime-cancel-pending reason=" + reason + " canceled=" + canceled + " cache=${owner.cache.name}"
                    )
                }
            }
            Unit
        }
        1 -> {
            val region = second as String
            val lowerPriority = flag
            // Only the home-grid region with flag set clears the cache and enters the loop; any
            // other input returns Unit at once.
            if (region == "home-grid" && lowerPriority) {
                val cache = first as AssetCache
                cache.entries.clear()
                // Refreshes the shared tick for as long as this coroutine stays active.
                while (true) {
                    Heartbeat.lastTick = SystemClock.uptimeMillis()
                    // The loop has no exit, so this branch ends only when the coroutine is
                    // canceled, which the cancellable delay observes.
                    delay(2_000L)
                }
            }
            Unit
        }
        2 -> {
            val activity = first as BooleanParser
            val viewport = second as BrowserViewport
            val saveDirty = flag
            (activity.repository as ViewportRepository).save(viewport, saveDirty)
            Unit
        }
        3 -> {
            val animateOnGridSettle = flag
            if (animateOnGridSettle) {
                val keys = first as List<*>
                // 34 ms per additional item on top of a 180 ms base.
                val settleDelayMs = 180L + (keys.size - 1).coerceAtLeast(0) * 34L
                delay(settleDelayMs)
                val onEnd = second as SettleListener
                onEnd.onSettled(false)
            }
            Unit
        }
        4 -> {
            val state = first as Prewarmer
            val activity = second as Context
            val prewarm = flag
            // The prewarm work runs on Dispatchers.IO, and this branch returns only after that
            // block completes.
            withContext(Dispatchers.IO) {
                state.prewarm(activity, prewarm)
            }
            Unit
        }
        5 -> {
            val entry = first as SavedEntry?
            val saveAnimator = second as ScaleAnimator
            val hasWindow = flag
            // With no entry or no window the scale is set instantly, with no pop. Otherwise the
            // jump to 1.06 and the 500 ms tween back to 1.0 give a brief overshoot.
            if (entry == null || !hasWindow) {
                saveAnimator.snapTo(1.0f)
            } else {
                saveAnimator.snapTo(1.06f)
                saveAnimator.animateTo(1.0f, CommonUtils.tween(500))
            }
            Unit
        }
        6 -> {
            val animateSettle = first as MutableValue<Boolean>
            val hasWindow = flag
            // The first run only sets animateSettle to true and snaps to the start scale. Later
            // runs animate: with a window they call 1.06 then 1.04, 230 ms of tweens in total, and
            // without one they do a single 90 ms tween to 1.
            if (!animateSettle.value) {
                animateSettle.value = true
                val animator = second as ScaleAnimator
                animator.snapTo(if (hasWindow) 1.04f else 1.0f)
            } else {
                val animator = second as ScaleAnimator
                if (!hasWindow) {
                    animator.animateTo(1f, CommonUtils.tween(90))
                } else {
                    animator.animateTo(1.06f, CommonUtils.tween(120))
                    animator.animateTo(1.04f, CommonUtils.tween(110))
                }
            }
            Unit
        }
        7 -> {
            val parallaxEnabled = flag
            if (parallaxEnabled) {
                val timeline = first as Timeline
                Timeline.reset(timeline)
                val gridState = second as GridScroller
                GridScroller.scrollTo(gridState, 0)
            }
            Unit
        }
        8 -> {
            // flag is overwritten with input, so any later run of this instance sees the last
            // value; an input that is not a Boolean fails the cast.
            flag = input as Boolean
            val repository = first as GameRepository
            val gameInfo = second as GameInfo
            val secureMode = flag
            repository.request(27, gameInfo, true, secureMode)
        }
        9 -> {
            val owner = first as WarningOwner
            val kind = second as String
            val forceWarning = flag
            owner.warnings.show(kind, forceWarning)
            Unit
        }
        else -> {
            val listState = flag
            if (listState) {
                val managers = first as Map<PeekView?, PeekHandler?>
                val requestedListState = second as MutableValue<PeekView?>
                // The lookup uses the currently requested view, which may be null because the map
                // allows null keys. A missing key or a null handler skips the call.
                managers[requestedListState.value]?.handle(null)
            }
            Unit
        }
    }
}
