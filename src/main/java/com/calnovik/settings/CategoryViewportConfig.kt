/*
 * Holds the viewport sizes of one category page and clamps them into the menu ranges.
 */
package com.calnovik.settings

/**
 * Viewport of a category page (consoles or app categories): the grid, the list and the XMB row.
 */
data class CategoryViewportConfig(
    val grid: GridViewportConfig = GridViewportConfig(rows = 2, columns = 4),
    val listRows: Int = 3,
    val xmbIconSizeLevel: Int = ViewportIconSizing.DEFAULT_ICON_SIZE_LEVEL,
    val xmbNeighbors: Int = 1,
) {
    /**
     * Clamps every value into the range the category menus offer.
     */
    fun normalized(): CategoryViewportConfig {
        // listRows is held to 2..4, so a stored 5 shows 4 rows, and xmbNeighbors never drops below
        // 1.
        return copy(
            grid = grid.normalized(),
            listRows = listRows.coerceIn(MIN_LIST_ROWS, MAX_LIST_ROWS),
            xmbIconSizeLevel = ViewportIconSizing.normalizeLevel(xmbIconSizeLevel),
            xmbNeighbors = xmbNeighbors.coerceIn(1, ViewportIconSizing.MAX_XMB_NEIGHBOR_DISTANCE),
        )
    }

    /**
     * Bounds that normalized applies to the list row count.
     */
    companion object {
        const val MIN_LIST_ROWS = 2
        const val MAX_LIST_ROWS = 4
    }
}
