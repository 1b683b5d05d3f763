/*
 * Acts as a measure hook that stores the Long it measures with and lets coroutines wait for it.
 * measure passes that value to setTime, measures the child and places it at the origin. await
 * suspends until setTime receives a value that isZeroConstraints rejects, then turns the maximum
 * width and height into a TargetSize.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class TimedWaiter : ServiceLocator, MeasureHook {
    var timeNanos = ZeroConstraints
    /**
     * Parked continuations; setTime swaps in a fresh list rather than clearing this one.
     */
    var waiters = ArrayList<Continuation<Unit>>()

    override fun measure(
        c: LayoutScope,
        v: MeasureScope2,
        l: Long,
    ): SizedContent {
        // Stored before measuring, so waiters resume with the value this pass uses.
        setTime(l)
        val i = v.measure(l)
        val j = i.width
        val k = i.height
        return c.layout(j, k, emptyMap()) { i.place(0, 0) }
    }

    suspend fun await(): TargetSize {
        // Wait until the first non-zero constraints arrive.
        if (isZeroConstraints(this.timeNanos)) {
            var pending: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { k ->
                    pending = k
                    this.waiters.add(k)
                }
            } finally {
                // On cancellation this removes the parked continuation; after a normal resume the
                // list was already swapped, so the removal does nothing.
                this.waiters.remove(pending)
            }
        }
        val b = this.timeNanos
        val h = maxWidthOf(b)
        // Int.MAX_VALUE maps to UndefinedDimension; a width of 1080 becomes PixelDimension(1080).
        val width = if (h != Int.MAX_VALUE) {
            checkPixelSize(h)
            PixelDimension(h)
        } else {
            UndefinedDimension
        }
        val g = maxHeightOf(b)
        val height = if (g != Int.MAX_VALUE) {
            checkPixelSize(g)
            PixelDimension(g)
        } else {
            UndefinedDimension
        }
        return TargetSize(width, height)
    }

    fun setTime(b: Long) {
        timeNanos = b
        if (!isZeroConstraints(b)) {
            val c = waiters
            if (c.isNotEmpty()) {
                // Swapping first means the removals in await's finally do not touch the list being
                // resumed.
                waiters = ArrayList()
                c.forEach { it.resume(Unit) }
            }
        }
    }
}
