/*
 * Picks the home icon service from the host activity by variant and runs a HomeIconBatchScrape on
 * that service's dispatcher, returning its result.
 */
package unnamed

import com.calnovik.launcher.MainActivity
import com.calnovik.launcher.SecondaryHomeActivity
import kotlinx.coroutines.withContext

class HomeIconRefresher(
    private val variant: Int,
    private val activity: HostActivity,
) {
    suspend fun run(
        items: List<RomItem>,
        callback: SecondaryActionCallback,
        onCellCommit: ActionCallback,
    ): Any? {
        val service = when (variant) {
            // Variants 0 and 1 need a MainActivity, and any other variant needs a
            // SecondaryHomeActivity, or the cast throws.
            0, 1 -> (activity as MainActivity).requireHomeIconService()
            else -> (activity as SecondaryHomeActivity).steamGridDbHomeIconService
        }
        return withContext(service.dispatcher) {
            HomeIconBatchScrape(callback, items, service, onCellCommit, null).invoke()
        }
    }
}
