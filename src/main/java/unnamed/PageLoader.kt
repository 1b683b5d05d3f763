package unnamed

import kotlin.coroutines.coroutineContext

class PageLoader(
    private val items: List<String>,
    private val startIndex: Int,
    private val loader: CredentialsSpec
) {
    suspend operator fun invoke() {
        // An out-of-range startIndex returns without waiting or loading.
        val item = items.getOrNull(startIndex) ?: return
        // Only items equal to the first or last entry proceed; a single-item list always takes the
        // first branch, giving page 0.
        val direction = when (item) {
            items.first() -> 0
            items.last() -> loader.config.pageCount()
            else -> return
        }
        // Wait two rounds before jumping to the page
        repeat(2) {
            coroutineContext.of().execute(BackoffHint(27))
        }
        val clamped = direction.clamp(0, loader.config.pageCount())
        loader.loadPage(clamped)
    }
}
