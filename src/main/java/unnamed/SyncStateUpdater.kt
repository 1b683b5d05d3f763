/*
 * Refreshes the grid icons one frame later, but only on a call where the flag is set and no
 * scraper mode is present, then stores mode presence in the flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

internal class SyncStateUpdater(
    private val mode: ScraperModeState?,
    private val holder: UiStateHolder,
    private val isSecond: Boolean,
    private val isEnabled: Boolean,
    private val stateA: MutableState<PredicateAction>,
    private val stateB: MutableState<PredicateAction>,
    private val flagA: MutableState<Boolean>
) {
    suspend fun run() {
        val changed = mode != null
        val wasTransitioning = flagA.value && !changed
        if (wasTransitioning) {
            // let one frame pass before refreshing
            withFrameNanos { }
            GridDominoIcons.refresh(
                holder,
                null,
                isSecond,
                isEnabled,
                stateA.value,
                stateB.value
            )
        }
        // The flag carries this call's mode presence to the next call, so a refresh happens only
        // when mode was present last time and is now null.
        flagA.value = changed
    }
}
