/*
 * A rows-by-columns grid with paired maps that convert between canonical and display index order.
 */
package com.calnovik.launcher.ui.home.shared

internal data class HorizontalGridOrdering(
    val rows: Int,
    val columns: Int,
    val displayIndexByCanonicalIndex: IntArray,
    val canonicalIndexByDisplayIndex: IntArray
)
