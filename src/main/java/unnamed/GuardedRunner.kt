package unnamed

import kotlinx.coroutines.sync.withLock

class GuardedRunner(
    val owner: DualDisplayManager,
    val startTime: Long,
    val task: suspend () -> Unit,
) {
    /**
     * Runs the task under the owner's mutex, so tasks never overlap and a stale request is
     * skipped.
     */
    suspend fun run() {
        owner.mutex.withLock {
            // Only run when no newer request has replaced this one.
            if (startTime == owner.clock.get()) task()
        }
    }
}
