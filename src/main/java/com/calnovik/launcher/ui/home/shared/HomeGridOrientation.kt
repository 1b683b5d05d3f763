/*
 * Maps home grid items between a row-major canonical order and the column-major display order of a
 * horizontal lazy grid, and reads the grid's layout info to decide visibility and scroll anchors.
 * moveInHorizontalGrid works on canonical indices, while the visibility and anchor functions
 * compare against laid-out item indices, which are display indices. The ordering's two arrays
 * convert between the two orders.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import com.calnovik.launcher.ui.home.GridNavDirection
import kotlin.math.ceil
import kotlin.math.max

internal fun buildHorizontalGridOrdering(
    itemCount: Int,
    rows: Int,
): HorizontalGridOrdering {
    val safeCount = itemCount.coerceAtLeast(0)
    val safeRows = rows.coerceAtLeast(1)
    // Columns is the row width of the canonical layout. For example, 7 items in 3 rows give
    // ceil(7/3) = 3, and an empty list still yields 1.
    val columns = max(1, ceil(safeCount.toDouble() / safeRows.toDouble()).toInt())
    val canonicalToDisplay = IntArray(safeCount) { -1 }
    val displayToCanonical = IntArray(safeCount) { -1 }

    // Canonical c goes to display slot (c % columns) * rows + c / columns. With 6 items and 2 rows
    // (3 columns), canonical 0..5 map to display 0, 2, 4, 1, 3, 5.
    for (canonical in 0 until safeCount) {
        val column = canonical / columns
        val row = canonical % columns
        val display = (row * safeRows) + column
        // A short last column can push a slot past the end. With 7 items in 3 rows, canonical 5
        // maps to display 7, so it is skipped and stays -1.
        if (display < 0 || display >= safeCount) continue
        canonicalToDisplay[canonical] = display
        displayToCanonical[display] = canonical
    }

    // Any slot still at -1 falls back to its own index, so both arrays end up holding in-range
    // indices. In the 7-item case, display 5 and canonical 5 then map to each other.
    for (index in 0 until safeCount) {
        if (displayToCanonical[index] < 0) {
            displayToCanonical[index] = index.coerceIn(0, safeCount - 1)
        }
    }
    for (index in 0 until safeCount) {
        if (canonicalToDisplay[index] < 0) {
            canonicalToDisplay[index] = index.coerceIn(0, safeCount - 1)
        }
    }

    return HorizontalGridOrdering(
        rows = safeRows,
        columns = columns,
        displayIndexByCanonicalIndex = canonicalToDisplay,
        canonicalIndexByDisplayIndex = displayToCanonical,
    )
}

/**
 * Steps a canonical index one cell within the row-major layout. It stays put at an edge or when
 * the target cell has no item, and an empty grid returns 0.
 */
internal fun moveInHorizontalGrid(
    currentCanonicalIndex: Int,
    direction: GridNavDirection,
    ordering: HorizontalGridOrdering,
    itemCount: Int,
): Int {
    if (itemCount <= 0) return 0
    val columns = ordering.columns.coerceAtLeast(1)
    val rows = ordering.rows.coerceAtLeast(1)
    val maxIndex = itemCount - 1
    val current = currentCanonicalIndex.coerceIn(0, maxIndex)
    val row = current / columns
    val col = current % columns

    val next = when (direction) {
        GridNavDirection.Left -> if (col > 0) current - 1 else current
        // With 3 columns and 5 items, index 4 (row 1, column 1) cannot move right because 5 is
        // past the end, but Up gives 4 - 3 = 1.
        GridNavDirection.Right -> if (col + 1 < columns && current + 1 < itemCount) current + 1 else current
        GridNavDirection.Up -> if (row > 0 && current - columns >= 0) current - columns else current
        GridNavDirection.Down -> if (row + 1 < rows && current + columns < itemCount) current + columns else current
    }
    return next.coerceIn(0, maxIndex)
}

/**
 * True only when the item is laid out and its x span, widened by the margin on both sides, lies
 * inside the viewport. An item missing from visibleItemsInfo counts as not visible. Excluding
 * content padding shrinks the viewport by the before and after paddings.
 */
internal fun isGridItemFullyVisibleHorizontally(
    gridState: LazyGridState,
    itemIndex: Int,
    extraMarginPx: Int,
    excludeContentPadding: Boolean,
): Boolean {
    val layoutInfo = gridState.layoutInfo
    val viewportStart = if (excludeContentPadding) {
        layoutInfo.viewportStartOffset + layoutInfo.beforeContentPadding
    } else {
        layoutInfo.viewportStartOffset
    }
    val viewportEnd = if (excludeContentPadding) {
        layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
    } else {
        layoutInfo.viewportEndOffset
    }
    val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == itemIndex } ?: return false
    val margin = extraMarginPx.coerceAtLeast(0)
    val start = itemInfo.offset.x - margin
    val end = itemInfo.offset.x + itemInfo.size.width + margin
    return start >= viewportStart && end <= viewportEnd
}

/**
 * Returns the display index to scroll to so the target's column shows with the requested margin
 * columns. It returns null when no scroll is needed, when nothing is laid out, or for Up and Down.
 */
internal fun computeHorizontalGridScrollAnchorIndex(
    gridState: LazyGridState,
    ordering: HorizontalGridOrdering,
    targetDisplayIndex: Int,
    direction: GridNavDirection,
    leftMarginColumns: Int = 0,
    rightMarginColumns: Int = 1,
    extraViewportMarginPx: Int = 0,
    excludeContentPadding: Boolean = false,
): Int? {
    val rows = ordering.rows.coerceAtLeast(1)
    val layoutInfo = gridState.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    if (visibleItems.isEmpty()) return null

    val viewportStart = if (excludeContentPadding) {
        layoutInfo.viewportStartOffset + layoutInfo.beforeContentPadding
    } else {
        layoutInfo.viewportStartOffset
    }
    val viewportEnd = if (excludeContentPadding) {
        layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
    } else {
        layoutInfo.viewportEndOffset
    }

    val margin = extraViewportMarginPx.coerceAtLeast(0)
    val fullyVisibleItems = visibleItems.filter { item ->
        val start = item.offset.x - margin
        val end = item.offset.x + item.size.width + margin
        start >= viewportStart && end <= viewportEnd
    }

    // If no item fits fully, the partly visible ones still define the visible column span.
    val effectiveVisibleItems = fullyVisibleItems.ifEmpty { visibleItems }

    var firstVisibleColumn = Int.MAX_VALUE
    var lastVisibleColumn = Int.MIN_VALUE
    effectiveVisibleItems.forEach { item ->
        val col = columnForDisplayIndex(rows, item.index)
        if (col < firstVisibleColumn) firstVisibleColumn = col
        if (col > lastVisibleColumn) lastVisibleColumn = col
    }
    if (firstVisibleColumn == Int.MAX_VALUE || lastVisibleColumn == Int.MIN_VALUE) return null

    val logicalColumnCount = (lastVisibleColumn - firstVisibleColumn + 1).coerceAtLeast(1)
    // Both margins are clamped to the visible span: the left to at most span - 1, the right to at
    // most span - 2.
    val leftMargin = leftMarginColumns.coerceIn(0, (logicalColumnCount - 1).coerceAtLeast(0))
    val rightMargin = rightMarginColumns.coerceIn(0, (logicalColumnCount - 2).coerceAtLeast(0))
    val targetColumn = columnForDisplayIndex(rows, targetDisplayIndex)
    val desiredFirstColumn = when (direction) {
        GridNavDirection.Left -> targetColumn - leftMargin
        // Right places the target rightMargin columns from the right edge. With 2 rows, visible
        // columns 2..5 (span 4), margin 1 and target display 13 (column 6), the first column is 6
        // - 2 = 4.
        GridNavDirection.Right -> targetColumn - (logicalColumnCount - 1 - rightMargin)
        else -> return null
    }

    // This is the last column index, not a count. For example, 20 items in 2 rows give 9, so with
    // a span of 4 the first column can be at most 9 - 3 = 6.
    val maxTotalColumns = max(0, (layoutInfo.totalItemsCount - 1) / rows)
    val maxFirstColumn = (maxTotalColumns - (logicalColumnCount - 1)).coerceAtLeast(0)
    val anchoredFirstColumn = desiredFirstColumn.coerceIn(0, maxFirstColumn)

    // The scroll must go the way of the move: a Left anchor must lie before the current first
    // column and a Right anchor after it. In the example, 4 > 2, so the result is 4 * 2 = 8, the
    // top item of column 4.
    when (direction) {
        GridNavDirection.Left -> if (anchoredFirstColumn >= firstVisibleColumn) return null
        GridNavDirection.Right -> if (anchoredFirstColumn <= firstVisibleColumn) return null
        else -> return null
    }

    return anchoredFirstColumn * rows
}

/**
 * Display order is column-major, so dividing by rows gives the column, and negative indices count
 * as column 0.
 */
private fun columnForDisplayIndex(rows: Int, displayIndex: Int): Int {
    return displayIndex.coerceAtLeast(0) / rows
}

/**
 * Same check as the grid version, but using the list item's main-axis offset and size, which are x
 * values only when the list is horizontal.
 */
internal fun isListItemFullyVisibleHorizontally(
    listState: LazyListState,
    itemIndex: Int,
    extraMarginPx: Int,
    excludeContentPadding: Boolean,
): Boolean {
    val layoutInfo = listState.layoutInfo
    val viewportStart = if (excludeContentPadding) {
        layoutInfo.viewportStartOffset + layoutInfo.beforeContentPadding
    } else {
        layoutInfo.viewportStartOffset
    }
    val viewportEnd = if (excludeContentPadding) {
        layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
    } else {
        layoutInfo.viewportEndOffset
    }
    val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == itemIndex } ?: return false
    val margin = extraMarginPx.coerceAtLeast(0)
    val start = itemInfo.offset - margin
    val end = itemInfo.offset + itemInfo.size + margin
    return start >= viewportStart && end <= viewportEnd
}
