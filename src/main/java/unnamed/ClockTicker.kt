package unnamed

import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.delay

internal class ClockTicker(
    private val state: DelegatedState,
    private val zone: ZoneId
) {
    suspend fun run() {
        while (true) {
            val now = ZonedDateTime.now(zone)
            state.value = now
            // wait until the next full minute, between one second and one minute
            val ms = now.nano / 1_000_000L
            // For example, at 12:00:45.300 the wait is 14,700 ms.
            val waitMs = 60_000L - ((now.second * 1_000L) + ms)
            // The one-second floor keeps the loop from spinning right at a minute boundary.
            delay(waitMs.coerceIn(1_000L, 60_000L))
        }
    }

    /**
     * Unlike run, the state is set only after the first wait, so the first update lands on a
     * minute boundary.
     */
    suspend fun runAfterDelay() {
        while (true) {
            val now = ZonedDateTime.now(zone)
            // wait until the next full minute, between one second and one minute
            val ms = now.nano / 1_000_000L
            val waitMs = 60_000L - ((now.second * 1_000L) + ms)
            delay(waitMs.coerceIn(1_000L, 60_000L))
            state.value = ZonedDateTime.now(zone)
        }
    }
}
