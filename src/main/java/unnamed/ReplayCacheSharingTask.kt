/*
 * Turns an integer argument into sharing commands. A positive value sends START at once. Zero or
 * less waits startDelayMillis, then sends STOP and waits stopDelayMillis when that delay is
 * positive, and finally sends STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed

import kotlinx.coroutines.delay

class ReplayCacheSharingTask(
    val config: ReplayCacheConfig,
) : ComposableFunction3 {
    override suspend fun invoke(collector: ContinuationFunction, delayMillis: Int) {
        val stopDelayMillis = this.config.stopDelayMillis
        // No subscribers: wait, then stop and finally drop the replay cache.
        if (delayMillis <= 0) {
            val config = this.config
            delay(config.startDelayMillis)
            if (stopDelayMillis > 0) {
                collector.invoke(SharingCommand.STOP)
                delay(stopDelayMillis)
            }
            collector.invoke(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            return
        }
        collector.invoke(SharingCommand.START)
    }
}
