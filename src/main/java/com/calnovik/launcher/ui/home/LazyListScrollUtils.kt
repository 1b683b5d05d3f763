package com.calnovik.launcher.ui.home

import androidx.compose.foundation.lazy.LazyListState

/**
 * Returns whether the list item at [itemIndex] is currently fully inside the viewport. An optional
 * [extraMarginPx] additionally requires that much space between the item and the viewport edges.
 */
internal fun isListItemFullyVisible(
    listState: LazyListState,
    itemIndex: Int,
    extraMarginPx: Int = 0,
    excludeContentPadding: Boolean = false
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
    // An item outside the composed visible set counts as not visible, even if the index is valid.
    val info = layoutInfo.visibleItemsInfo.firstOrNull { it.index == itemIndex } ?: return false
    // Negative margins are treated as zero, so a bad caller value never loosens the visibility
    // test.
    val marginPx = extraMarginPx.coerceAtLeast(0)
    val startEdge = info.offset - marginPx
    val endEdge = info.offset + info.size + marginPx
    return startEdge >= viewportStart && endEdge <= viewportEnd
}

/**
 * Computes a scroll anchor item index for LazyListState.scrollToItem by preserving a fixed number of
 * fully-visible items as margin on the edge where the user is about to navigate. Returns null when no
 * scroll is needed.
 *
 * Parameters:
 * - targetItemIndex: Selected item index after navigation (0-based).
 * - direction: GridNavDirection for which edge to bias the margin (Down/Up/Right/Left).
 * - topMarginItems: Negative means use bottomMarginItems.
 * - bottomMarginItems: Number of items reserved on the about-to-move edge.
 * - extraViewportMarginPx: Optional halo (in px) to only count items as fully visible if they
 *   have at least this much inner margin from the viewport edges. Use 0 to disable.
 */
internal fun computeListScrollAnchorIndex(
    listState: LazyListState,
    targetItemIndex: Int,
    direction: GridNavDirection,
    topMarginItems: Int = -1,
    bottomMarginItems: Int = 1,
    extraViewportMarginPx: Int = 0,
    excludeContentPadding: Boolean = false
): Int? {
    val layoutInfo = listState.layoutInfo
    val visibleItemsInfo = layoutInfo.visibleItemsInfo
    if (visibleItemsInfo.isEmpty()) return null

    val targetIndex = targetItemIndex
    if (targetIndex < 0) return null

    // Viewport edges in pixels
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
    val marginPx = extraViewportMarginPx.coerceAtLeast(0)

    // Prefer margin-aware full visibility if any items meet the margin test; otherwise fall back.
    val fullyVisibleNoMargin = visibleItemsInfo.filter { info ->
        info.offset >= viewportStart && (info.offset + info.size) <= viewportEnd
    }
    val fullyVisibleWithMargin = if (marginPx > 0) {
        visibleItemsInfo.filter { info ->
            val s = info.offset - marginPx
            val e = info.offset + info.size + marginPx
            s >= viewportStart && e <= viewportEnd
        }
    } else fullyVisibleNoMargin
    // If the pixel margin excludes every item, e.g. a viewport smaller than item plus halo, plain
    // full visibility is used instead.
    val fullyVisible = if (fullyVisibleWithMargin.isNotEmpty()) fullyVisibleWithMargin else fullyVisibleNoMargin

    val basisIndices = visibleItemsInfo.map { it.index }
    val basisMin = basisIndices.minOf { it }
    val basisMax = basisIndices.maxOf { it }
    val sourceItems = if (fullyVisible.isNotEmpty()) fullyVisible else visibleItemsInfo
    val sourceMin = sourceItems.minOf { it.index }
    val sourceMax = sourceItems.maxOf { it.index }
    // Page size in items, counted from the first fully visible index; with items 4..9 fully visible,
    // sourceCount is 6.
    val sourceCount = (sourceMax - sourceMin + 1).coerceAtLeast(1)

    // A negative top margin mirrors the bottom margin, so one argument sets both edges.
    val topMargin = if (topMarginItems < 0) bottomMarginItems else topMarginItems
    // If any item at index == basisMin is only partially visible for the margin test,
    // relax the top-biased margin to 0 only for Up/Left near the small end.
    val topPartialExists = visibleItemsInfo.any { info ->
        info.index == basisMin && (info.offset - marginPx < viewportStart)
    }
    // When the first item is clipped, moving up or left scrolls it fully in rather than keeping a
    // margin above it.
    val effectiveTopMargin = if ((direction == GridNavDirection.Up || direction == GridNavDirection.Left)
        && topPartialExists) 0 else topMargin
    val maxTopMargin = when (direction) {
        // Up or Left keeps at least one row for the target below the margin, so the margin is at
        // most sourceCount minus 2.
        GridNavDirection.Up, GridNavDirection.Left -> (sourceCount - 2).coerceAtLeast(0)
        GridNavDirection.Down -> (sourceCount - 1).coerceAtLeast(0)
        GridNavDirection.Right -> (sourceCount - 1).coerceAtLeast(0)
    }
    val clampedTopMargin = effectiveTopMargin.coerceIn(0, maxTopMargin)

    // If any item at index == basisMax is only partially visible, allow Down/Right to relax bottom margin to 0
    val bottomPartialExists = visibleItemsInfo.any { info ->
        info.index == basisMax && (info.offset + info.size + marginPx > viewportEnd)
    }
    // When the last item is clipped, moving down or right scrolls it in without reserving a margin
    // below.
    val effectiveBottomMargin = if ((direction == GridNavDirection.Down || direction == GridNavDirection.Right)
        && bottomPartialExists) 0 else bottomMarginItems
    val maxBottomMargin = when (direction) {
        GridNavDirection.Down, GridNavDirection.Right -> (sourceCount - 2).coerceAtLeast(0)
        GridNavDirection.Up -> (sourceCount - 1).coerceAtLeast(0)
        GridNavDirection.Left -> (sourceCount - 1).coerceAtLeast(0)
    }
    val clampedBottomMargin = effectiveBottomMargin.coerceIn(0, maxBottomMargin)

    // Compute the first visible item after scrolling so that the target keeps the margin on the edge being approached.
    val anchor = when (direction) {
        GridNavDirection.Up, GridNavDirection.Left -> {
            // Want top margin above target: place target clampedTopMargin items "lower" (so previous indices visible)
            (targetIndex - clampedTopMargin)
        }
        GridNavDirection.Down, GridNavDirection.Right -> {
            // Want bottom margin below target: place target clampedBottomMargin items "higher" (so next indices visible)
            (targetIndex - (sourceCount - 1 - clampedBottomMargin))
        }
    }

    // Near the start of the list the anchor is held at zero, since scrollToItem cannot go below
    // the first item.
    val clampedAnchor = anchor.coerceAtLeast(0)
    // Only return an anchor that moves the first visible item in the navigation direction.
    val currentFirst = basisMin
    // Null when the anchor would not move the first item in the navigation direction, so no
    // backward jump ever happens.
    return when (direction) {
        GridNavDirection.Up, GridNavDirection.Left -> if (clampedAnchor < currentFirst) clampedAnchor else null
        GridNavDirection.Down, GridNavDirection.Right -> if (clampedAnchor > currentFirst) clampedAnchor else null
    }
}
