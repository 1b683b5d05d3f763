/*
 * Precomputed lookups between focus keys, grid cells and item indices for navigation.
 */
package com.calnovik.launcher.ui.home

data class GridFocusModel(
    val columns: Int,
    val nodes: Map<String, GridFocusItem>,
    val cellToKey: Map<Int, String>,
    val maxCellIndex: Int,
    val itemIndexToCellIndex: IntArray,
)
