/*
 * Places one focusable entry in the grid by key, cell, item index and span.
 */
package com.calnovik.launcher.ui.home

data class GridFocusItem(
    val key: String,
    val cellIndex: Int,
    val itemIndex: Int,
    val span: Int = 1,
)
