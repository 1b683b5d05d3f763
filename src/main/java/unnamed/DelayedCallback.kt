/*
 * Mode 0 waits 1200 ms and then calls back with false unless limit is zero; other modes call
 * clampTo only when counter exceeds limit.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedCallback(
    private val mode: Int,
    private var counter: Int,
    private val limit: Int,
    private val callback: UnitCallback
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                if (limit == 0) return
                delay(1200)
                callback(false)
            }
            else -> if (counter > limit) {
                clampTo(limit, callback)
            }
        }
    }
}
