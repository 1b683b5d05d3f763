/*
 * Sets a Compose flag to true after a 650 ms pause only on an enabled, not yet visible, first run
 * of the home grid, and clears it at once otherwise.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun updateHomeGridDelayState(
    gridKey: String,
    enabledFlag: Boolean,
    visibleFlag: Boolean,
    firstRunFlag: Boolean,
    stateSink: MutableState<Boolean>,
) {
    val shouldDelay = gridKey == "home-grid" && enabledFlag && !visibleFlag && firstRunFlag
    if (!shouldDelay) {
        stateSink.value = false
        return
    }

    // If the coroutine is cancelled during this delay, the flag is never set.
    delay(650)
    stateSink.value = true
}
