/*
 * Turns a directional key press on a lazy home-screen grid into a move to the neighbouring item,
 * scrolling first when the target is off screen. buildGridFocusModel flattens the items into a
 * cell map. resolveGridTargetKey walks that map from the current key to pick a target.
 * handleGridFocusNavigation then starts a coroutine that computes and runs a scroll plan, waits
 * for the target to become fully visible, and requests focus on it. A shared
 * GridFocusNavigationState holds the planned key, a request id and the active job, so rapid
 * repeats chain from the last planned target and stale coroutines stop.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.calnovik.launcher.input.LauncherInputKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Every cell covered by an item (start plus span) maps to that item's key, with negative starts
 * treated as 0 and spans below 1 treated as 1. Example: key "a" at cell 2 with span 2 claims cells
 * 2 and 3, and maxCellIndex becomes at least 3. With an empty list, maxCellIndex stays -1 and the
 * item-to-cell array is empty.
 */
fun buildGridFocusModel(
    items: List<GridFocusItem>,
    columns: Int,
): GridFocusModel {
    val safeColumns = columns.coerceAtLeast(1)
    // associateBy keeps the last item for a repeated key, while cellToKey below keeps the first
    // item that claimed a cell.
    val nodes = items.associateBy { it.key }
    val cellToKey = mutableMapOf<Int, String>()
    var maxCellIndex = -1
    var maxItemIndex = -1
    items.forEach { item ->
        val start = item.cellIndex.coerceAtLeast(0)
        val span = item.span.coerceAtLeast(1)
        val end = start + span - 1
        for (cell in start..end) {
            // putIfAbsent means that when items overlap, the earlier item in the list owns the
            // shared cell.
            cellToKey.putIfAbsent(cell, item.key)
        }
        if (end > maxCellIndex) {
            maxCellIndex = end
        }
        if (item.itemIndex > maxItemIndex) {
            maxItemIndex = item.itemIndex
        }
    }
    // The array is indexed by itemIndex, and slots with no matching item stay -1; items with a
    // negative itemIndex are skipped.
    val itemIndexToCell = IntArray((maxItemIndex + 1).coerceAtLeast(0)) { -1 }
    items.forEach { item ->
        if (item.itemIndex >= 0 && item.itemIndex < itemIndexToCell.size) {
            // This stores the unclamped cellIndex; rowForItemIndex only uses stored values >= 0
            // and otherwise falls back to the item index.
            itemIndexToCell[item.itemIndex] = item.cellIndex
        }
    }
    return GridFocusModel(
        columns = safeColumns,
        nodes = nodes,
        cellToKey = cellToKey,
        maxCellIndex = maxCellIndex,
        itemIndexToCellIndex = itemIndexToCell,
    )
}

@Composable
fun rememberGridFocusNavigationState(): GridFocusNavigationState = remember { GridFocusNavigationState() }

/**
 * Only the four D-pad directions are recognised, judged by the native key code; any other key
 * gives null, so the caller leaves the event unhandled.
 */
fun resolveGridDirection(event: KeyEvent, swapAbXy: Boolean): GridNavDirection? {
    val keyCode = event.nativeKeyEvent.keyCode
    return when {
        LauncherInputKeys.isDpadUpKey(keyCode) -> GridNavDirection.Up
        LauncherInputKeys.isDpadDownKey(keyCode) -> GridNavDirection.Down
        LauncherInputKeys.isDpadLeftKey(keyCode) -> GridNavDirection.Left
        LauncherInputKeys.isDpadRightKey(keyCode) -> GridNavDirection.Right
        else -> null
    }
}

/**
 * Returns the key of the nearest other item in the given direction, or null when the focus key is
 * unknown or there is no item that way. Row and column come from the focused item's first cell.
 * Example: with 4 columns and cellIndex 6, the item is in row 1, column 2, and its row covers
 * cells 4..7.
 */
fun resolveGridTargetKey(
    direction: GridNavDirection,
    focusKey: String,
    model: GridFocusModel,
    scrollAxis: GridScrollAxis,
): String? {
    val node = model.nodes[focusKey] ?: return null
    val columns = model.columns
    if (columns <= 0) return null
    val row = node.cellIndex / columns
    val col = node.cellIndex % columns
    val rowStart = row * columns
    val rowEnd = rowStart + columns - 1

    // Scans cells one by one within the current row only, skipping empty cells and cells owned by
    // the focused item itself, so a spanning item never targets itself.
    fun findAlongMinor(startCell: Int, step: Int): String? {
        var cell = startCell
        while (cell in rowStart..rowEnd) {
            model.cellToKey[cell]?.let { key ->
                if (key != focusKey) return key
            }
            cell += step
        }
        return null
    }

    // Keeps the same column and jumps whole rows, passing over empty cells. Example: with 4
    // columns, col 2, row 1 and maxCellIndex 13, moving down checks cell 10 and then stops at 14.
    fun findAlongMajor(step: Int): String? {
        var nextRow = row + step
        while (nextRow >= 0) {
            val target = nextRow * columns + col
            if ((step > 0 && target > model.maxCellIndex) || (step < 0 && target < 0)) break
            model.cellToKey[target]?.let { key ->
                if (key != focusKey) return key
            }
            nextRow += step
        }
        return null
    }

    // On a horizontal grid the model's rows lie across the screen, so Up/Down move within a row
    // and Left/Right move between rows.
    return when (scrollAxis) {
        GridScrollAxis.Vertical -> when (direction) {
            GridNavDirection.Up -> findAlongMajor(-1)
            GridNavDirection.Down -> findAlongMajor(1)
            GridNavDirection.Left -> findAlongMinor(node.cellIndex - 1, -1)
            // The forward scan starts just past the item's span, so a 2-wide item at cell 4 starts
            // looking at cell 6.
            GridNavDirection.Right -> findAlongMinor(node.cellIndex + node.span.coerceAtLeast(1), 1)
        }
        GridScrollAxis.Horizontal -> when (direction) {
            GridNavDirection.Up -> findAlongMinor(node.cellIndex - 1, -1)
            GridNavDirection.Down -> findAlongMinor(node.cellIndex + node.span.coerceAtLeast(1), 1)
            GridNavDirection.Left -> findAlongMajor(-1)
            GridNavDirection.Right -> findAlongMajor(1)
        }
    }
}

/**
 * Keeps vertical scrolling as the default for callers that pass no axis.
 */
fun resolveGridTargetKey(
    direction: GridNavDirection,
    focusKey: String,
    model: GridFocusModel,
): String? = resolveGridTargetKey(direction, focusKey, model, scrollAxis = GridScrollAxis.Vertical)

/**
 * Estimates the column count as the number of visible items whose top edge lies within half an
 * item height of the highest one. With 100 px items and four items at y=0, this gives 4. With
 * nothing visible, it returns the fallback, raised to at least 1.
 */
fun resolveGridColumnsFromLayout(
    gridState: LazyGridState,
    fallback: Int = 1,
): Int {
    val visibleItems = gridState.layoutInfo.visibleItemsInfo
    if (visibleItems.isEmpty()) return fallback.coerceAtLeast(1)
    val firstY = visibleItems.minOf { it.offset.y }
    // The tolerance comes from the first item in the visible list, which may not be the topmost
    // one.
    val epsilon = visibleItems.first().size.height.coerceAtLeast(1) / 2
    return visibleItems.count { kotlin.math.abs(it.offset.y - firstY) <= epsilon }
        .coerceAtLeast(1)
}

/**
 * Returns true for every D-pad key-down, even when there is no source or target. Key-ups and other
 * keys return false.
 */
fun handleGridFocusNavigation(
    event: KeyEvent,
    swapAbXy: Boolean,
    focusedKey: String?,
    model: GridFocusModel,
    focusRequesters: Map<String, FocusRequester>,
    gridState: LazyGridState,
    coroutineScope: CoroutineScope,
    navigationState: GridFocusNavigationState? = null,
    scrollAxis: GridScrollAxis = GridScrollAxis.Vertical,
    surfaceTag: String = "Grid",
    onScrollPlan: ((targetKey: String, plan: HomeNavScrollPlan) -> Unit)? = null,
): Boolean {
    if (event.type != KeyEventType.KeyDown) return false
    val direction = resolveGridDirection(event, swapAbXy) ?: return false
    // A planned key from an earlier press takes priority over real focus, so held or repeated
    // presses keep advancing before focus has landed. It is dropped if it is no longer in the
    // model.
    val plannedFocusKey = navigationState?.plannedFocusKey?.takeIf { it in model.nodes.keys }
    val sourceFocusKey =
        when {
            plannedFocusKey != null -> plannedFocusKey
            focusedKey != null -> focusedKey
            else -> return true
        }
    // At the grid edge the event is still consumed, and nothing moves.
    val targetKey = resolveGridTargetKey(direction, sourceFocusKey, model, scrollAxis) ?: return true
    val targetNode = model.nodes[targetKey] ?: return true
    // The target is recorded before the coroutine runs, so the next key press already starts from
    // here.
    navigationState?.plannedFocusKey = targetKey
    val requestId = navigationState?.nextRequestId()
    val repeatCount = event.nativeKeyEvent.repeatCount
    // Cancelling the previous job and taking a new request id makes only the latest press able to
    // move focus.
    navigationState?.activeJob?.cancel()
    val job = coroutineScope.launch {
        // The id is checked again after each suspension point, because a newer press may have
        // replaced this request in the meantime.
        if (navigationState != null && requestId != navigationState.requestId) return@launch
        val targetItemIndex = targetNode.itemIndex
        // If the source has no node, it falls back to the target index, so the plan sees no index
        // distance.
        val fromItemIndex = model.nodes[sourceFocusKey]?.itemIndex ?: targetItemIndex
        val plan = computeGridNavScrollPlan(
            gridState = gridState,
            surfaceTag = surfaceTag,
            fromIndex = fromItemIndex,
            targetItemIndex = targetItemIndex,
            direction = direction,
            scrollAxis = scrollAxis,
            repeatCount = repeatCount,
        )
        if (navigationState != null && requestId != navigationState.requestId) {
            return@launch
        }
        onScrollPlan?.invoke(targetKey, plan)
        if (plan.shouldScroll) {
            executeHomeNavScrollPlan(plan, gridState)
            // Waits up to 750 ms for the scrolled layout to show the whole target item before
            // focusing it.
            val firstStable = withTimeoutOrNull(750L) {
                snapshotFlow {
                    isGridItemFullyVisible(
                        gridState = gridState,
                        itemIndex = targetItemIndex,
                        scrollAxis = scrollAxis,
                        extraMarginPx = 0,
                        excludeContentPadding = false,
                    )
                }
                    .filter { it }
                    .first()
            }
            if (navigationState != null && requestId != navigationState.requestId) return@launch
            // On timeout the planned key goes back to the source, so the next press starts from
            // where focus really is.
            if (firstStable == null) {
                if (navigationState != null) {
                    navigationState.plannedFocusKey = sourceFocusKey
                }
                return@launch
            }
        }
        // The target's FocusRequester may only be registered once its item is composed, so this
        // waits up to 750 ms for a non-null entry.
        val resolvedRequester =
            withTimeoutOrNull(750L) {
                snapshotFlow { focusRequesters[targetKey] }
                    .filterNotNull()
                    .first()
            }
        if (navigationState != null && requestId != navigationState.requestId) return@launch
        if (resolvedRequester != null) {
            // runCatching drops any exception that requestFocus throws, leaving the planned key on
            // the target.
            runCatching { resolvedRequester.requestFocus() }
        } else {
            if (navigationState != null) {
                navigationState.plannedFocusKey = sourceFocusKey
            }
        }
    }
    // The job is stored so the next press can cancel it.
    navigationState?.activeJob = job
    return true
}

/**
 * Convenience form: vertical axis, no extra margin, content padding counted as part of the
 * viewport.
 */
fun isGridItemFullyVisible(gridState: LazyGridState, itemIndex: Int): Boolean =
    isGridItemFullyVisible(
        gridState = gridState,
        itemIndex = itemIndex,
        scrollAxis = GridScrollAxis.Vertical,
        extraMarginPx = 0,
        excludeContentPadding = false,
    )

/**
 * True only if the item is in the visible list and its whole extent, widened by the margin on both
 * sides, lies inside the viewport along the scroll axis. Example: viewport 0..1000 and an item at
 * y=950 with height 100 gives 1050 > 1000, so false. excludeContentPadding shrinks the viewport by
 * the before and after paddings.
 */
fun isGridItemFullyVisible(
    gridState: LazyGridState,
    itemIndex: Int,
    scrollAxis: GridScrollAxis,
    extraMarginPx: Int,
    excludeContentPadding: Boolean = false,
): Boolean {
    val layoutInfo = gridState.layoutInfo
    val viewportStart =
        if (excludeContentPadding) {
            layoutInfo.viewportStartOffset + layoutInfo.beforeContentPadding
        } else {
            layoutInfo.viewportStartOffset
        }
    val viewportEnd =
        if (excludeContentPadding) {
            layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
        } else {
            layoutInfo.viewportEndOffset
        }
    // Items that are not laid out count as not visible, even if they are only just off screen.
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == itemIndex } ?: return false
    val margin = extraMarginPx.coerceAtLeast(0)
    return when (scrollAxis) {
        GridScrollAxis.Vertical -> item.offset.y - margin >= viewportStart &&
            item.offset.y + item.size.height + margin <= viewportEnd
        GridScrollAxis.Horizontal -> item.offset.x - margin >= viewportStart &&
            item.offset.x + item.size.width + margin <= viewportEnd
    }
}

/**
 * Returns the item index to scroll to, namely the first occupied cell of the desired first visible
 * row. It returns null when no scroll is needed or cannot be worked out. Moves across the scroll
 * axis always give null.
 */
fun computeGridScrollAnchorIndex(
    gridState: LazyGridState,
    model: GridFocusModel,
    targetItemIndex: Int,
    direction: GridNavDirection,
    scrollAxis: GridScrollAxis = GridScrollAxis.Vertical,
    topMarginRows: Int = -1,
    bottomMarginRows: Int = 1,
    extraViewportMarginPx: Int = 0,
    excludeContentPadding: Boolean = false,
): Int? {
    val isVerticalMove = direction == GridNavDirection.Up || direction == GridNavDirection.Down
    val isHorizontalMove = direction == GridNavDirection.Left || direction == GridNavDirection.Right
    if (scrollAxis == GridScrollAxis.Vertical && !isVerticalMove) return null
    if (scrollAxis == GridScrollAxis.Horizontal && !isHorizontalMove) return null
    val columns = model.columns.coerceAtLeast(1)
    val layoutInfo = gridState.layoutInfo
    val visibleItemsInfo = layoutInfo.visibleItemsInfo
    if (visibleItemsInfo.isEmpty()) return null
    if (targetItemIndex < 0) return null
    val viewportStart =
        if (excludeContentPadding) {
            layoutInfo.viewportStartOffset + layoutInfo.beforeContentPadding
        } else {
            layoutInfo.viewportStartOffset
        }
    val viewportEnd =
        if (excludeContentPadding) {
            layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
        } else {
            layoutInfo.viewportEndOffset
        }
    val margin = extraViewportMarginPx.coerceAtLeast(0)
    fun isWithinViewport(info: LazyGridItemInfo): Boolean = when (scrollAxis) {
        GridScrollAxis.Vertical -> info.offset.y >= viewportStart && (info.offset.y + info.size.height) <= viewportEnd
        GridScrollAxis.Horizontal -> info.offset.x >= viewportStart && (info.offset.x + info.size.width) <= viewportEnd
    }
    fun isWithinViewportWithMargin(info: LazyGridItemInfo): Boolean = when (scrollAxis) {
        GridScrollAxis.Vertical -> (info.offset.y - margin) >= viewportStart &&
            (info.offset.y + info.size.height + margin) <= viewportEnd
        GridScrollAxis.Horizontal -> (info.offset.x - margin) >= viewportStart &&
            (info.offset.x + info.size.width + margin) <= viewportEnd
    }

    // 优先使用“完全可见（含安全边距）”的 item 计算可见行数。
    val fullyVisibleItems = visibleItemsInfo.filter(::isWithinViewport)
    // Fallback order for counting rows: items visible with the margin, then items fully visible,
    // then any visible item, so the row span never rests on an empty list.
    val marginFullyVisibleItems =
        if (margin > 0) visibleItemsInfo.filter(::isWithinViewportWithMargin) else fullyVisibleItems
    val layoutInfoItems = marginFullyVisibleItems.ifEmpty { fullyVisibleItems }.ifEmpty { visibleItemsInfo }

    // Rows come from the model's cell layout, so spanning items and gaps are accounted for.
    // Without a stored cell, the item index is used as the cell.
    fun rowForItemIndex(itemIndex: Int): Int {
        val cellIndex = model.itemIndexToCellIndex.getOrNull(itemIndex)?.takeIf { it >= 0 } ?: itemIndex
        return cellIndex / columns
    }

    val firstVisibleRow = visibleItemsInfo.minOfOrNull { rowForItemIndex(it.index) } ?: return null
    val lastVisibleRow = visibleItemsInfo.maxOfOrNull { rowForItemIndex(it.index) } ?: firstVisibleRow
    val lastFullyVisibleRow = layoutInfoItems.maxOfOrNull { rowForItemIndex(it.index) } ?: firstVisibleRow
    // The span counts rows from the first visible row, even if it is clipped, to the last fully
    // visible row, and is never below 1.
    val visibleRowSpan = (lastFullyVisibleRow - firstVisibleRow + 1).coerceAtLeast(1)

    // A negative topMarginRows means the bottom margin is used for upward moves too.
    val baseMarginUp = if (topMarginRows < 0) bottomMarginRows else topMarginRows
    val baseMarginDown = bottomMarginRows

    val firstRowItems = visibleItemsInfo.filter { rowForItemIndex(it.index) == firstVisibleRow }
    val isFirstRowClippedByViewport =
        firstRowItems.any { info ->
            when (scrollAxis) {
                GridScrollAxis.Vertical -> (info.offset.y - margin) < viewportStart
                GridScrollAxis.Horizontal -> (info.offset.x - margin) < viewportStart
            }
        }

    val isDpadUpMove = direction == GridNavDirection.Up || direction == GridNavDirection.Left
    // When moving toward a first row that is already clipped, no margin is kept, so scrolling only
    // brings the target into view.
    val topMarginUp = if (isDpadUpMove && isFirstRowClippedByViewport) 0 else baseMarginUp

    val marginUpMax =
        when (direction) {
            // In the move direction the margin is capped at span minus 2, leaving room for the
            // target row within the visible rows; otherwise the cap is span minus 1.
            GridNavDirection.Up, GridNavDirection.Left -> (visibleRowSpan - 2).coerceAtLeast(0)
            else -> (visibleRowSpan - 1).coerceAtLeast(0)
        }
    val normalizedMarginUp = topMarginUp.coerceIn(0, marginUpMax)

    val lastRowItems = visibleItemsInfo.filter { rowForItemIndex(it.index) == lastVisibleRow }
    val isLastRowClippedByViewport =
        lastRowItems.any { info ->
            when (scrollAxis) {
                GridScrollAxis.Vertical -> (info.offset.y + info.size.height + margin) > viewportEnd
                GridScrollAxis.Horizontal -> (info.offset.x + info.size.width + margin) > viewportEnd
            }
        }

    val isDpadDownMove = direction == GridNavDirection.Down || direction == GridNavDirection.Right
    val bottomMarginDown = if (isDpadDownMove && isLastRowClippedByViewport) 0 else baseMarginDown
    val marginDownMax =
        when (direction) {
            GridNavDirection.Down, GridNavDirection.Right -> (visibleRowSpan - 2).coerceAtLeast(0)
            else -> (visibleRowSpan - 1).coerceAtLeast(0)
        }
    val normalizedMarginDown = bottomMarginDown.coerceIn(0, marginDownMax)

    val targetRow = rowForItemIndex(targetItemIndex)
    // Example: visible rows 3..7 (span 5), moving down to row 8 with margin 1 gives first row
    // 8-(5-1-1)=5. Moving up to row 2 with margin 1 gives row 1.
    val desiredFirstRow =
        when (direction) {
            GridNavDirection.Up, GridNavDirection.Left -> {
                normalizedMarginUp
                    .let { offset -> targetRow - offset }
                    .coerceAtLeast(0)
            }
            GridNavDirection.Down, GridNavDirection.Right -> {
                (visibleRowSpan - 1 - normalizedMarginDown)
                    .let { offset -> targetRow - offset }
                    .coerceAtLeast(0)
            }
        }

    val maxRow = (model.maxCellIndex / columns).coerceAtLeast(0)
    // The first row may go up to normalizedMarginDown rows past the point where the last model row
    // sits at the bottom. With maxRow 14, margin 1 and span 5, that limit is 11.
    val maxFirstVisibleRow = (maxRow + normalizedMarginDown - (visibleRowSpan - 1)).coerceAtLeast(0)
    val clampedDesiredFirstRow = desiredFirstRow.coerceIn(0, maxFirstVisibleRow)

    // A scroll is only asked for when it moves the view in the direction of the key press, so no
    // move ever scrolls backward.
    val shouldForceScroll =
        when (direction) {
            GridNavDirection.Up, GridNavDirection.Left -> clampedDesiredFirstRow < firstVisibleRow
            GridNavDirection.Down, GridNavDirection.Right -> clampedDesiredFirstRow > firstVisibleRow
        }
    if (!shouldForceScroll) return null

    val desiredStartCell = clampedDesiredFirstRow * columns
    // The first occupied cell in the desired row supplies the anchor item. If the whole row is
    // empty, the result is null.
    for (cell in desiredStartCell until (desiredStartCell + columns)) {
        val key = model.cellToKey[cell] ?: continue
        return model.nodes[key]?.itemIndex
    }
    return null
}
