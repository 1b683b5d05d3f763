/*
 * Holds the layout sizes of one ROM or app browser and clamps stored values into the menu ranges
 * before they are used.
 */
package com.calnovik.settings

/**
 * Viewport of a ROM or app browser: the grid, the compact list, the carousels and the XMB row.
 */
data class BrowserViewportConfig(
    val grid: GridViewportConfig = GridViewportConfig(rows = 2, columns = 4),
    val compactRows: Int = 5,
    val horizontalIconSizeLevel: Int = ViewportIconSizing.DEFAULT_HORIZONTAL_ICON_SIZE_LEVEL,
    val horizontalNeighbors: Int = 1,
    val verticalNeighbors: Int = 2,
    val xmbIconSizeLevel: Int = ViewportIconSizing.DEFAULT_BROWSER_XMB_ICON_SIZE_LEVEL,
    val xmbNeighbors: Int = 1,
) {
    /**
     * Clamps every value into the range the browser menus offer.
     */
    fun normalized(): BrowserViewportConfig {
        // copy replaces each field with its clamped value, so compactRows 9 becomes 6 and 0
        // becomes 2; both neighbor counts are held at 1 or more.
        return copy(
            grid = grid.normalized(),
            compactRows = compactRows.coerceIn(MIN_COMPACT_ROWS, MAX_COMPACT_ROWS),
            horizontalIconSizeLevel = ViewportIconSizing.normalizeHorizontalLevel(horizontalIconSizeLevel),
            horizontalNeighbors = horizontalNeighbors.coerceIn(1, ViewportIconSizing.MAX_XMB_NEIGHBOR_DISTANCE),
            verticalNeighbors = verticalNeighbors.coerceIn(MIN_VERTICAL_NEIGHBORS, MAX_VERTICAL_NEIGHBORS),
            xmbIconSizeLevel = ViewportIconSizing.normalizeLevel(xmbIconSizeLevel),
            xmbNeighbors = xmbNeighbors.coerceIn(1, ViewportIconSizing.MAX_XMB_NEIGHBOR_DISTANCE),
        )
    }

    /**
     * Bounds for the compact row count and the vertical neighbor count; the icon level and XMB
     * bounds come from ViewportIconSizing.
     */
    companion object {
        const val MIN_COMPACT_ROWS = 2
        const val MAX_COMPACT_ROWS = 6
        const val MIN_VERTICAL_NEIGHBORS = 1
        const val MAX_VERTICAL_NEIGHBORS = 3
    }
}
