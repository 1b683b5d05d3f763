package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object SuspendUtils {

    /**
     * Shared default for executeWithDefaults when no action is given.
     */
    val defaultContext = DefaultHandler(3, null, 3)

    /**
     * Consumes every change of each [ContinuationJob.Main] event until no pointer is pressed any more.
     */
    suspend fun runPendingTasks(scope: TimeoutScope) {
        do {
            val event = scope.awaitEvent(ContinuationJob.Main)
            event.changes.forEach { it.consume() }
        } while (event.changes.any { it.pressed })
    }

    /**
     * Awaits events on [pass] until every change passes [allSatisfied] and returns the first change.
     */
    suspend fun awaitResult(
        scope: TimeoutScope,
        requireUnconsumed: Boolean = true,
        pass: ContinuationJob = ContinuationJob.Main,
    ): InputChange {
        var event: InputEvent
        do {
            event = scope.awaitEvent(pass)
        } while (!allSatisfied(event, requireUnconsumed))
        // Loop exits only once all changes pass, so index 0 exists whenever the event carries a
        // change.
        return event.changes[0]
    }

    /**
     * Helper that makes it easier to provide default values.
     */
    suspend fun ReadinessTracker.executeWithDefaults(
        lvAction: ComposableFunction3 = defaultContext,
        playActionType: Function1<*, *>,
    ) {
        coroutineScope(BatchCoroutine(this, lvAction, null, null, playActionType, null, 12))
    }

    /**
     * Returns true if every change of [event] passes the check chosen by [requireUnconsumed].
     */
    fun allSatisfied(event: InputEvent, requireUnconsumed: Boolean): Boolean =
        event.changes.all {
            // With requireUnconsumed set every change must be released; otherwise every change
            // must be pressed.
            if (requireUnconsumed) PointerChecks.isReleased(it) else PointerChecks.isPressed(it)
        }

    /**
     * Launches the closure and starts execution immediately.
     */
    fun launchUndispatched(
        nb: CoroutineScope,
        fg: ScraperMenu,
        play: Invokable,
    ): Job = nb.launch(start = CoroutineStart.UNDISPATCHED, block = UndispatchedBlock(fg, play, null, 8))

    /**
     * Runs a [TimeoutBlock] within the timeout of the view state and returns the value it stored,
     * or [TimedOutResult] when the timeout is hit.
     */
    suspend fun awaitWithTimeout(
        r: TimeoutScope,
        q: ContinuationJob
    ): Any? {
        val result = ItemsHolder(0)
        result.value = PendingResult

        try {
            // Failing the timeout throws PointerTimeoutException, so PendingResult stays in the
            // holder only when the block never stores a value.
            r.runWithTimeout(r.getViewState().timeoutMillis(), TimeoutBlock(q, result, null, 3))
        } catch (e: PointerTimeoutException) {
            // The timeout marker is returned instead of rethrowing, so callers must compare
            // against TimedOutResult.
            return TimedOutResult
        }

        return result.value
    }

    /**
     * Awaits events on [q] until every change is held and returns the first one. Returns null once a
     * change is consumed or out of bounds, or when a change of the [ContinuationJob.Final] event is consumed.
     */
    suspend fun awaitFinalResult(
        r: TimeoutScope,
        q: ContinuationJob
    ): InputChange? {
        val scope: TimeoutScope = r
        val pass = q

        var event = scope.awaitEvent(pass)
        while (true) {
            val allHeld = event.changes.all { PointerChecks.isHeld(it) }
            if (allHeld) return event.changes[0]

            // A consumed change or one failing the hit test against the bounds size and centered
            // offset ends the wait with null.
            val anyMoved = event.changes.any { it.consumed() || PointerChecks.hitTest(it, scope.bounds.size, scope.getCenteredOffset()) }
            if (anyMoved) return null

            // Before waiting on the pass again, the Final event of the same round is checked so a
            // later handler consuming it cancels this gesture.
            val finalEvent = scope.awaitEvent(ContinuationJob.Final)

            val anyConsumed = finalEvent.changes.any { it.consumed() }
            if (anyConsumed) return null

            event = scope.awaitEvent(pass)
        }
    }

}
