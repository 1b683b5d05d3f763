/*
 * Records one tab's clamped grid cell size and the column count derived from it, each in its own
 * per-tab map, with the key pair chosen by isExternal.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyGridCellSize(
    isExternal: Boolean,
    cellSizeDp: Int,
    tabId: String,
) {
    val cellKey = if (isExternal) GRID_CELL_SIZE_EXTERNAL_KEY else GRID_CELL_SIZE_KEY
    val columnsKey = if (isExternal) GRID_COLUMNS_EXTERNAL_KEY else GRID_COLUMNS_KEY
    // The size is clamped before storing, so both maps see the constrained value.
    val clamped = LauncherGridSizing.constrainCellSizeAllowSingleRow(cellSizeDp)
    // Entries for other tabs are kept, and only the value for tabId is overwritten.
    val cellSizes = parseGridCellSizes(this[cellKey]).toMutableMap()
    cellSizes[tabId] = clamped
    if (cellSizes.isEmpty()) {
        remove(cellKey)
    } else {
        this[cellKey] = encodeGridCellSizes(cellSizes)
    }
    // Column count is derived from the cell size, capped at 320dp
    val tileDp = clamped.coerceAtMost(320)
    val columns = cellSizeToColumns(tileDp)
    // The columns map is read and rewritten separately from the cell map.
    val tabColumns = parseGridColumns(this[columnsKey]).toMutableMap()
    tabColumns[tabId] = columns
    if (tabColumns.isEmpty()) {
        remove(columnsKey)
    } else {
        this[columnsKey] = encodeGridColumns(tabColumns)
    }
}
