/*
 * Runs one of two pointer loops in a TimeoutScope: kind 0 reports one delay request at the first
 * change's position, then waits for a final event; any other kind streams handled flags.
 */
package unnamed

class DelayedEmitLambda(
    private val collector: UnitCallback,
    private val kind: Int
) : suspend (TimeoutScope) -> Unit {
    override suspend fun invoke(timeoutScope: TimeoutScope) {
        if (this.kind == 0) {
            val event = AwaitUtils.awaitFirstChange(timeoutScope)
            event.consume()
            this.collector.invoke(DelayRequest(event.position))
            SuspendUtils.awaitFinalResult(timeoutScope, ContinuationJob.Main)?.consume()
            return
        }

        var event2 = timeoutScope.awaitResult(ContinuationJob.Initial)
        while (true) {
            // Sends true for events that were not handled; this loop ends only through
            // cancellation or a thrown exception.
            this.collector.invoke(!AwaitUtils.isHandled(event2))
            event2 = timeoutScope.awaitResult(ContinuationJob.Initial)
        }
    }
}
