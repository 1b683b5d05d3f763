/*
 * Runs one of two four-attempt loops that call ComposeScope2.step on target and swallow any
 * Throwable it throws. Kind 0 waits for a frame before each attempt, and any other kind pauses 40
 * ms after each attempt.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class RetryLoopAction(val target: ComposeScope2, val kind: Int) {

    suspend operator fun invoke(scope: TaskScope) {
        // The scope argument is never read; only kind chooses the loop.
        if (kind == 0) retryLoop() else pulseLoop()
    }

    private suspend fun retryLoop() {
        var attempt = 0
        val attempts = 4
        while (attempt < attempts) {
            // wait for the next frame before each step
            CoroutineLog.frameClockOf(coroutineContext).withFrame(CountedNode(27))
            try {
                ComposeScope2.step(target)
            } catch (_: Throwable) {
            }
            attempt++
        }
    }

    private suspend fun pulseLoop() {
        var attempt = 0
        val attempts = 4
        while (attempt < attempts) {
            try {
                ComposeScope2.step(target)
            } catch (_: Throwable) {
            }
            Comparisons.pause(40L)
            attempt++
        }
    }
}
