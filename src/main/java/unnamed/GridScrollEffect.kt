package unnamed

import kotlin.math.floor

suspend fun EffectScope.GridScrollEffect(
    items: List<*>,
    metrics: GridMetrics,
    density: PixelDensity,
    viewMode: StateValue<LayoutMode>,
    selection: ItemSelection,
    cellHeight: Float,
    spacing: Float,
    pager: Pager
) {
    if (viewMode.value == LayoutMode.Grid && items.isNotEmpty()) {
        // Index to scroll to for the selected item
        val firstVisibleIndex = selection.currentIndex()
        // Row scrolled to is derived from the selected index, not the first visible item.
        val visibleRow = Assertions.itemIndexFor(metrics, firstVisibleIndex)

        // Offset of the selected item within its row
        val currentItemIndex = selection.currentIndex()
        val currentItemInfo = metrics.items.firstOrNull { it.index == currentItemIndex }
        val scrollOffsetPx = if (currentItemInfo != null) {
            val itemTop = currentItemInfo.offset
            // Find which row this item belongs to
            val currentRow = metrics.rows.firstOrNull { row ->
                itemTop >= row.y && itemTop < row.endY
            }
            if (currentRow != null) {
                val offset = itemTop - currentRow.y
                // Negative offsets clamp to 0 and fractions floor; 12.7 gives 12.
                floor(offset.coerceAtLeast(0f)).toInt()
            } else 0
        } else 0

        // Scroll offset: (cell height + spacing) per row
        val rowHeightPx = cellHeight + spacing
        // The in-row offset is already in pixels and is used as the scroll offset within the row.
        val totalScrollY = scrollOffsetPx.toFloat()
        val actualScrollY = totalScrollY.toInt()

        // Any scroll exception, including cancellation, is swallowed here.
        try {
            pager.scroll(ScrollPriority.Default, ScrollToItemBlock(pager, visibleRow, actualScrollY, null))
        } catch (e: Throwable) {
            // Scroll failures are ignored
        }
    }
}
