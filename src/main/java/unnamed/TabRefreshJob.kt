/*
 * Selects a store tab with the index clamped to 0..3, so 7 becomes 3 and -1 becomes 0.
 */
package unnamed

class TabRefreshJob(
    private val configHolder: ConfigHolder,
    private val tabIndex: Int,
    private val clearHistory: Boolean
) {
    suspend operator fun invoke() {
        val store = configHolder.store
        val boundedTabIndex = tabIndex.coerceIn(0, 3)
        store.selectTab(boundedTabIndex, clearHistory)
    }
}
