package unnamed

import kotlinx.coroutines.CoroutineScope

/** Scrolls to the given page index, clamped to the available pages; failures are ignored. */
internal class PageLoadCoroutine(
    private val pages: List<KeyDataHandle>,
    private val pageIndex: Int,
    private val loader: GridLayoutState,
    private val mode: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (pages.isEmpty()) return
        // An index past the end lands on the last page and a negative one on the first.
        val target = pageIndex.coerceIn(0, pages.lastIndex)
        runCatching { loader.scrollToPage(target) }
    }
}
