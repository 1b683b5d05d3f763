package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Steps [target]'s current value from [startValue] to [endValue] in 20 increments,
 * notifying its listener at each step and waiting [delayMillis] between steps.
 */
internal suspend fun CoroutineScope.floatTween(
    startValue: Float,
    endValue: Float,
    target: FloatTweenState,
    delayMillis: Long
) {
    // With 20 steps and the loop running to step 20 inclusive, the listener sees 21 values, from
    // startValue through endValue.
    val steps = 20
    var step = 0

    while (step <= steps) {
        val progress = step / steps.toFloat()
        val value = (endValue - startValue) * progress + startValue

        // Only the listener is read under the lock, so the callback runs outside it and cannot
        // block other users of target.
        val listener = synchronized(target) {
            target.current = value
            target.listener
        }
        listener?.let { safeCallback ->
            runCatching { safeCallback.onUpdate(value) }
        }
        if (step < steps) {
            delay(delayMillis)
        }

        step++
    }

    // Pins current to exactly endValue, since the interpolated last step can differ by rounding.
    synchronized(target) {
        target.current = endValue
    }
}
