/*
 * Turns a directional move on a lazy list or lazy grid into a scroll plan and then carries it out.
 * The compute functions read one snapshot of layoutInfo, classify the target item as fully,
 * partially or not visible, pick no scroll, a pixel ScrollBy or a ScrollToItem, log a summary line
 * and return a HomeNavScrollPlan. The matching executeHomeNavScrollPlan overload applies that plan
 * to the same state, animating on a first step and jumping on repeats. The plan holds pixel values
 * from that snapshot, so it should run before the layout changes again. scrollListToCentered
 * separately jumps to an item and centers it.
 */
package com.calnovik.launcher.ui.home

import android.util.Log
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Applies a list plan. Nothing happens unless shouldScroll is set. ScrollBy moves by
 * scrollDeltaPx, either animated with the shared 250 ms tween or instantly. ScrollToItem jumps or
 * animates to scrollIndex with scrollOffset, and any other api value is ignored. Being suspend, it
 * returns only after the scroll or animation ends, so it must run in a coroutine.
 */
internal suspend fun executeHomeNavScrollPlan(
    plan: HomeNavScrollPlan,
    listState: LazyListState,
) {
    if (!plan.shouldScroll) return
    when (plan.op) {
        HomeNavScrollOp.ScrollBy -> {
            when (plan.api) {
                HomeNavScrollApi.Animate -> listState.animateScrollBy(plan.scrollDeltaPx, animationSpec = scrollAnimationSpec)
                HomeNavScrollApi.Instant -> listState.scrollBy(plan.scrollDeltaPx)
                else -> Unit
            }
        }
        HomeNavScrollOp.ScrollToItem -> {
            // A ScrollToItem plan without an index is dropped rather than guessed; the compute
            // functions always set scrollIndex together with this op.
            val target = plan.scrollIndex ?: return
            when (plan.api) {
                HomeNavScrollApi.Animate -> listState.animateScrollToItem(target, plan.scrollOffset)
                HomeNavScrollApi.Instant -> listState.scrollToItem(target, plan.scrollOffset)
                else -> Unit
            }
        }
        HomeNavScrollOp.None -> Unit
    }
}

/**
 * Grid counterpart of the list overload, with the same branches. The plan should come from
 * computeGridNavScrollPlan on the same grid state, because scrollIndex and the pixel delta refer
 * to that grid's items and axis.
 */
internal suspend fun executeHomeNavScrollPlan(
    plan: HomeNavScrollPlan,
    gridState: LazyGridState,
) {
    if (!plan.shouldScroll) return
    when (plan.op) {
        HomeNavScrollOp.ScrollBy -> {
            when (plan.api) {
                HomeNavScrollApi.Animate -> gridState.animateScrollBy(plan.scrollDeltaPx, animationSpec = scrollAnimationSpec)
                HomeNavScrollApi.Instant -> gridState.scrollBy(plan.scrollDeltaPx)
                else -> Unit
            }
        }
        HomeNavScrollOp.ScrollToItem -> {
            val target = plan.scrollIndex ?: return
            when (plan.api) {
                HomeNavScrollApi.Animate -> gridState.animateScrollToItem(target, plan.scrollOffset)
                HomeNavScrollApi.Instant -> gridState.scrollToItem(target, plan.scrollOffset)
                else -> Unit
            }
        }
        HomeNavScrollOp.None -> Unit
    }
}

/**
 * Jumps so that targetIndex becomes the first item, then re-measures and scrolls by the gap
 * between the item's center and the viewport's center. Negative indices do nothing, and the loop
 * stops early once the item is missing from the visible items.
 */
internal suspend fun scrollListToCentered(listState: LazyListState, targetIndex: Int) {
    if (targetIndex < 0) return
    // Brings the item into layout first so its offset and size can be read; offset 0 places its
    // start at the start of the scrollable area.
    listState.scrollToItem(targetIndex, 0)
    // Up to three correction passes, since item sizes may change after the first layout.
    repeat(3) {
        val info = listState.layoutInfo
        val target = info.visibleItemsInfo.firstOrNull { it.index == targetIndex } ?: return
        val viewCenter = (info.viewportStartOffset + info.viewportEndOffset) / 2f
        // Example: a viewport of 0..1000 has center 500, and an item at offset 0 with size 200 has
        // center 100. That gives delta -400, and scrollBy(-400) moves the item to offset 400,
        // centered. Near the list start the scroll may consume less than asked, which is why the
        // loop is capped at three passes.
        val delta = (target.offset + target.size / 2f) - viewCenter
        // Being off by one pixel or less counts as centered, which ends the loop on rounding
        // noise.
        if (kotlin.math.abs(delta) <= 1f) return
        listState.scrollBy(delta)
    }
}

/**
 * Used only by animated ScrollBy; animated ScrollToItem runs the library's own animation instead.
 */
private val scrollAnimationSpec: TweenSpec<Float> = tween(durationMillis = 250, easing = FastOutSlowInEasing)
private const val HOME_NAV_SCROLL_LOG_TAG = "HomeNavScroll"

/**
 * A repeatCount of 0 is the first step of a move and animates. Every repeated step scrolls
 * instantly, so a run of repeats does not wait on a 250 ms tween for each step.
 */
private fun resolveScrollApi(repeatCount: Int): HomeNavScrollApi {
    return if (repeatCount == 0) HomeNavScrollApi.Animate else HomeNavScrollApi.Instant
}

/**
 * Used by the list planner only. The grid planner receives its axis from the caller, so a vertical
 * grid still scrolls vertically on a Left or Right move.
 */
private fun resolveAxisFromDirection(direction: GridNavDirection): GridScrollAxis {
    return when (direction) {
        GridNavDirection.Left, GridNavDirection.Right -> GridScrollAxis.Horizontal
        GridNavDirection.Up, GridNavDirection.Down -> GridScrollAxis.Vertical
    }
}

/**
 * Forward (Right, Down) means increasing scroll position and gives a positive pixel delta;
 * Backward (Left, Up) gives a negative one.
 */
private fun resolveDirectionPolarity(direction: GridNavDirection): HomeNavScrollDirection {
    return when (direction) {
        GridNavDirection.Left, GridNavDirection.Up -> HomeNavScrollDirection.Backward
        GridNavDirection.Right, GridNavDirection.Down -> HomeNavScrollDirection.Forward
    }
}

/**
 * Distance of one list step: the item's size plus the spacing, with negatives clamped to 0. A size
 * of 120 and a spacing of 8 give 128.
 */
private fun computeListStepPx(
    layoutInfo: LazyListLayoutInfo,
    targetItemSizePx: Int,
): Int {
    val step = targetItemSizePx.coerceAtLeast(0) + layoutInfo.mainAxisItemSpacing.coerceAtLeast(0)
    // Only when both size and spacing are 0 does it fall back to the first visible item; a size of
    // 0 with a spacing of 8 still returns 8.
    if (step > 0) return step
    // Returns 0 when nothing is visible; callers clamp the result to at least 1 px.
    val first = layoutInfo.visibleItemsInfo.firstOrNull() ?: return 0
    return (first.size + layoutInfo.mainAxisItemSpacing.coerceAtLeast(0)).coerceAtLeast(0)
}

/**
 * Sizes a step toward an item that is not laid out yet. It measures the visible item at the edge
 * being scrolled toward: the one reaching furthest for Forward, or the one starting earliest for
 * Backward.
 */
private fun computeListEdgeStepPx(
    layoutInfo: LazyListLayoutInfo,
    polarity: HomeNavScrollDirection,
): Int {
    val visible = layoutInfo.visibleItemsInfo
    if (visible.isEmpty()) return 0
    val edgeItem = when (polarity) {
        HomeNavScrollDirection.Forward -> visible.maxByOrNull { it.offset + it.size }
        HomeNavScrollDirection.Backward -> visible.minByOrNull { it.offset }
    }
    return computeListStepPx(layoutInfo, targetItemSizePx = edgeItem?.size ?: visible.first().size)
}

/**
 * Step for one grid line along scrollAxis. It is the largest main-axis size among visible items in
 * the target's row (Vertical) or column (Horizontal), plus spacing, so the whole line advances
 * even when its items differ in size.
 */
private fun computeGridLineStepPx(
    layoutInfo: LazyGridLayoutInfo,
    scrollAxis: GridScrollAxis,
    targetItemLineIndex: Int,
    targetItemMainAxisSizePx: Int,
): Int {
    val spacing = layoutInfo.mainAxisItemSpacing.coerceAtLeast(0)
    // Example: a row holding items of height 100, 140 and 120 with spacing 16 yields 140 + 16 =
    // 156. Negative line indices are skipped.
    val sameLineSize = layoutInfo.visibleItemsInfo
        .asSequence()
        .filter { item ->
            val line = when (scrollAxis) {
                GridScrollAxis.Vertical -> item.row
                GridScrollAxis.Horizontal -> item.column
            }
            line == targetItemLineIndex && line >= 0
        }
        .maxOfOrNull { item ->
            when (scrollAxis) {
                GridScrollAxis.Vertical -> item.size.height
                GridScrollAxis.Horizontal -> item.size.width
            }
        }
    // When no visible item shares the line, the caller-supplied size is used instead.
    val step = (sameLineSize ?: targetItemMainAxisSizePx).coerceAtLeast(0) + spacing
    if (step > 0) return step

    // Reached only when the chosen size and the spacing are both 0. The first visible item's
    // main-axis size then decides, and no visible items yields 0.
    val fallbackItem = layoutInfo.visibleItemsInfo.firstOrNull() ?: return 0
    val mainAxisSize = when (scrollAxis) {
        GridScrollAxis.Vertical -> fallbackItem.size.height
        GridScrollAxis.Horizontal -> fallbackItem.size.width
    }
    return (mainAxisSize.coerceAtLeast(0) + spacing).coerceAtLeast(0)
}

/**
 * Estimates how many items sit across one line as the highest visible column (Vertical) or row
 * (Horizontal) index plus one, so columns 0..3 give 4. It counts only visible items and returns at
 * least 1, also when nothing is visible.
 */
private fun computeGridCrossAxisCount(
    layoutInfo: LazyGridLayoutInfo,
    scrollAxis: GridScrollAxis,
): Int {
    val visible = layoutInfo.visibleItemsInfo
    if (visible.isEmpty()) return 1
    val maxCrossIndex = visible.asSequence()
        .map { info ->
            when (scrollAxis) {
                GridScrollAxis.Vertical -> info.column
                GridScrollAxis.Horizontal -> info.row
            }
        }
        .filter { it >= 0 }
        .maxOrNull() ?: 0
    return (maxCrossIndex + 1).coerceAtLeast(1)
}

/**
 * Step toward a line that is not laid out yet. It takes the last visible line for Forward or the
 * first for Backward and measures that line with computeGridLineStepPx.
 */
private fun computeGridEdgeLineStepPx(
    layoutInfo: LazyGridLayoutInfo,
    scrollAxis: GridScrollAxis,
    polarity: HomeNavScrollDirection,
): Int {
    val visible = layoutInfo.visibleItemsInfo
    if (visible.isEmpty()) return 0
    val lineIndices = visible.asSequence()
        .map { info ->
            when (scrollAxis) {
                GridScrollAxis.Vertical -> info.row
                GridScrollAxis.Horizontal -> info.column
            }
        }
        .filter { it >= 0 }
    val edgeLine = when (polarity) {
        HomeNavScrollDirection.Forward -> lineIndices.maxOrNull()
        HomeNavScrollDirection.Backward -> lineIndices.minOrNull()
    }
    if (edgeLine != null) {
        // A size of 0 here lets the edge line's own largest item decide, because that line is
        // taken from visible items and so always has some.
        return computeGridLineStepPx(layoutInfo, scrollAxis, edgeLine, 0)
    }
    // Reached when no visible item has a line index of 0 or more.
    return 0
}

/**
 * Plans a scroll that keeps the item at targetIndex in view after a move from fromIndex in
 * direction. It never scrolls when the target is already fully visible. Otherwise it chooses
 * between a one-step pixel scroll and a ScrollToItem, as traced below. surfaceTag only labels the
 * log line.
 */
internal fun computeListNavScrollPlan(
    listState: LazyListState,
    surfaceTag: String,
    fromIndex: Int,
    targetIndex: Int,
    direction: GridNavDirection,
    repeatCount: Int,
    excludeContentPadding: Boolean = false,
): HomeNavScrollPlan {
    val api = resolveScrollApi(repeatCount)
    val axis = resolveAxisFromDirection(direction)
    val polarity = resolveDirectionPolarity(direction)
    val layoutInfo = listState.layoutInfo
    val visible = layoutInfo.visibleItemsInfo

    // Nothing is laid out, so no position can be measured. It returns a no-scroll plan tagged
    // NoVisibleItems with the raw viewport bounds.
    if (visible.isEmpty()) {
        val debug = "surface=$surfaceTag type=list axis=$axis dir=$polarity repeat=$repeatCount from=$fromIndex to=$targetIndex api=$api state=${HomeNavTargetVisibility.NOT_VISIBLE} shouldScroll=false op=${HomeNavScrollOp.None} reason=${HomeNavScrollReason.NoVisibleItems}"
        Log.d(HOME_NAV_SCROLL_LOG_TAG, debug)
        return HomeNavScrollPlan(
            shouldScroll = false,
            api = api,
            op = HomeNavScrollOp.None,
            scrollIndex = null,
            scrollOffset = 0,
            scrollDeltaPx = 0f,
            axis = axis,
            direction = polarity,
            reason = HomeNavScrollReason.NoVisibleItems,
            targetVisibility = HomeNavTargetVisibility.NOT_VISIBLE,
            viewportStartPx = layoutInfo.viewportStartOffset,
            viewportEndPx = layoutInfo.viewportEndOffset,
            targetStartPx = null,
            targetEndPx = null,
            debugLine = debug,
        )
    }

    // With excludeContentPadding, an item lying under the before or after padding counts as not
    // fully visible, so it gets scrolled out from under the padding.
    val viewportStartPx = if (excludeContentPadding) layoutInfo.viewportStartOffset + layoutInfo.beforeContentPadding else layoutInfo.viewportStartOffset
    val viewportEndPx = if (excludeContentPadding) layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding else layoutInfo.viewportEndOffset
    // A negative target is treated as index 0.
    val safeTarget = targetIndex.coerceAtLeast(0)
    val targetInfo = visible.firstOrNull { it.index == safeTarget }

    val tStart = targetInfo?.offset
    val tEnd = targetInfo?.let { it.offset + it.size }

    // targetInfo is non-null past the first branch, so tStart and tEnd are set there. An item
    // touching both viewport edges exactly counts as fully visible.
    val targetState = when {
        targetInfo == null -> HomeNavTargetVisibility.NOT_VISIBLE
        tStart!! >= viewportStartPx && tEnd!! <= viewportEndPx -> HomeNavTargetVisibility.FULLY_VISIBLE
        else -> HomeNavTargetVisibility.PARTIALLY_VISIBLE
    }

    var shouldScroll = false
    var op = HomeNavScrollOp.None
    var reason = HomeNavScrollReason.None
    var scrollIndex: Int? = null
    var deltaPx = 0f

    when (targetState) {
        HomeNavTargetVisibility.FULLY_VISIBLE -> Unit
        // The target is not among the visible items, so its pixel position is unknown.
        HomeNavTargetVisibility.NOT_VISIBLE -> {
            shouldScroll = true
            reason = HomeNavScrollReason.TargetNotVisible
            // Example: moving Forward from 5 to 6, with a 120 px last visible item and 8 px
            // spacing, gives stepItems 1 and deltaPx +128, which scrolls one item's worth. Any
            // other distance, including 0, jumps straight to the target instead.
            val stepItems = kotlin.math.abs(safeTarget - fromIndex.coerceAtLeast(0))
            if (stepItems == 1) {
                op = HomeNavScrollOp.ScrollBy
                val stepPx = computeListEdgeStepPx(layoutInfo, polarity).coerceAtLeast(1)
                deltaPx = when (polarity) {
                    HomeNavScrollDirection.Forward -> stepPx.toFloat()
                    HomeNavScrollDirection.Backward -> -stepPx.toFloat()
                }
            } else {
                // With offset 0 the target lands at the start of the viewport.
                op = HomeNavScrollOp.ScrollToItem
                scrollIndex = safeTarget
            }
        }
        // Part of the target is cut off by an edge. deltaStart is negative when the target's start
        // is hidden, and deltaEnd is positive when its end is hidden.
        HomeNavTargetVisibility.PARTIALLY_VISIBLE -> {
            val viewportSize = (viewportEndPx - viewportStartPx).coerceAtLeast(0)
            val targetSize = (tEnd!! - tStart!!).coerceAtLeast(0)

            val deltaStart = tStart - viewportStartPx
            val deltaEnd = tEnd - viewportEndPx
            val stepPx = computeListStepPx(layoutInfo, targetItemSizePx = targetInfo!!.size).coerceAtLeast(1)

            // A target larger than the viewport cannot fit. Moving forward aligns its end with the
            // viewport end, and moving backward aligns its start with the viewport start. This
            // case stays a ScrollBy, and if that edge is already aligned no scroll is planned.
            if (targetSize > viewportSize) {
                reason = HomeNavScrollReason.TargetLargerThanViewport
                deltaPx = when (polarity) {
                    HomeNavScrollDirection.Forward -> deltaEnd.toFloat()
                    HomeNavScrollDirection.Backward -> deltaStart.toFloat()
                }
            } else if (tStart < viewportStartPx) {
                reason = HomeNavScrollReason.TargetPartiallyVisibleLeading
                deltaPx = -stepPx.toFloat()
            } else if (tEnd > viewportEndPx) {
                reason = HomeNavScrollReason.TargetPartiallyVisibleTrailing
                deltaPx = stepPx.toFloat()
            }

            if (deltaPx != 0f) {
                shouldScroll = true
                // Scrolling by a delta between deltaEnd and deltaStart leaves the target fully inside the viewport.
                val deltaCompletesTarget =
                    deltaEnd <= deltaStart &&
                        deltaEnd <= deltaPx.toInt() &&
                        deltaPx.toInt() <= deltaStart

                // The step can overshoot and hide the other end, and then the plan switches to
                // ScrollToItem. Example: a viewport of 0..300 and a target at 150..350 with step
                // 208 give deltaStart 150 and deltaEnd 50. Since 208 lies outside 50..150, the
                // plan jumps to put the target at the start. With a 1000 px viewport and a target
                // at 950..1150, 208 lies within 150..950, so the ScrollBy stays.
                if (
                    targetSize <= viewportSize &&
                    (
                        reason == HomeNavScrollReason.TargetPartiallyVisibleLeading ||
                            reason == HomeNavScrollReason.TargetPartiallyVisibleTrailing
                        ) &&
                    !deltaCompletesTarget
                ) {
                    op = HomeNavScrollOp.ScrollToItem
                    scrollIndex = safeTarget
                    deltaPx = 0f
                } else {
                    op = HomeNavScrollOp.ScrollBy
                }
            }
        }
    }

    // The same summary is logged at debug level and returned in debugLine. offset is printed as 0
    // because every plan built here uses scrollOffset 0.
    val debug = buildString {
        append("surface=").append(surfaceTag)
        append(" type=list")
        append(" axis=").append(axis)
        append(" dir=").append(polarity)
        append(" repeat=").append(repeatCount)
        append(" from=").append(fromIndex)
        append(" to=").append(safeTarget)
        append(" delta=").append(safeTarget - fromIndex)
        append(" state=").append(targetState)
        append(" api=").append(api)
        append(" shouldScroll=").append(shouldScroll)
        append(" op=").append(op)
        append(" reason=").append(reason)
        append(" viewport=").append(viewportStartPx).append("..").append(viewportEndPx)
        append(" target=").append(tStart).append("..").append(tEnd)
        append(" scrollIndex=").append(scrollIndex)
        append(" offset=").append(0)
        append(" deltaPx=").append(deltaPx)
    }
    Log.d(HOME_NAV_SCROLL_LOG_TAG, debug)

    // scrollIndex is set only for ScrollToItem, and deltaPx is nonzero only for ScrollBy, so the
    // executor reads one or the other.
    return HomeNavScrollPlan(
        shouldScroll = shouldScroll,
        api = api,
        op = op,
        scrollIndex = scrollIndex,
        scrollOffset = 0,
        scrollDeltaPx = deltaPx,
        axis = axis,
        direction = polarity,
        reason = reason,
        targetVisibility = targetState,
        viewportStartPx = viewportStartPx,
        viewportEndPx = viewportEndPx,
        targetStartPx = tStart,
        targetEndPx = tEnd,
        debugLine = debug,
    )
}

/**
 * Grid version of the list planner. Positions are read along scrollAxis: offset.y and height for
 * Vertical, offset.x and width for Horizontal. direction decides polarity and, for oversized
 * targets, which edge to align. Single-step scrolls move by a whole line rather than one item.
 */
internal fun computeGridNavScrollPlan(
    gridState: LazyGridState,
    surfaceTag: String,
    fromIndex: Int,
    targetItemIndex: Int,
    direction: GridNavDirection,
    scrollAxis: GridScrollAxis,
    repeatCount: Int,
    excludeContentPadding: Boolean = false,
): HomeNavScrollPlan {
    val api = resolveScrollApi(repeatCount)
    val layoutInfo = gridState.layoutInfo
    val visible = layoutInfo.visibleItemsInfo
    val polarity = resolveDirectionPolarity(direction)

    if (visible.isEmpty()) {
        val debug = "surface=$surfaceTag type=grid axis=$scrollAxis dir=$polarity repeat=$repeatCount from=$fromIndex to=$targetItemIndex api=$api state=${HomeNavTargetVisibility.NOT_VISIBLE} shouldScroll=false op=${HomeNavScrollOp.None} reason=${HomeNavScrollReason.NoVisibleItems}"
        Log.d(HOME_NAV_SCROLL_LOG_TAG, debug)
        return HomeNavScrollPlan(
            shouldScroll = false,
            api = api,
            op = HomeNavScrollOp.None,
            scrollIndex = null,
            scrollOffset = 0,
            scrollDeltaPx = 0f,
            axis = scrollAxis,
            direction = polarity,
            reason = HomeNavScrollReason.NoVisibleItems,
            targetVisibility = HomeNavTargetVisibility.NOT_VISIBLE,
            viewportStartPx = layoutInfo.viewportStartOffset,
            viewportEndPx = layoutInfo.viewportEndOffset,
            targetStartPx = null,
            targetEndPx = null,
            debugLine = debug,
        )
    }

    val viewportStartPx = if (excludeContentPadding)
        layoutInfo.viewportStartOffset + layoutInfo.beforeContentPadding else layoutInfo.viewportStartOffset
    val viewportEndPx = if (excludeContentPadding)
        layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding else layoutInfo.viewportEndOffset
    val safeTarget = targetItemIndex.coerceAtLeast(0)

    val targetInfo = visible.firstOrNull { it.index == safeTarget }
    val tStart = targetInfo?.let {
        when (scrollAxis) {
            GridScrollAxis.Vertical -> it.offset.y
            GridScrollAxis.Horizontal -> it.offset.x
        }
    }
    val tEnd = targetInfo?.let {
        when (scrollAxis) {
            GridScrollAxis.Vertical -> it.offset.y + it.size.height
            GridScrollAxis.Horizontal -> it.offset.x + it.size.width
        }
    }
    val targetState = when {
        targetInfo == null -> HomeNavTargetVisibility.NOT_VISIBLE
        tStart!! >= viewportStartPx && tEnd!! <= viewportEndPx -> HomeNavTargetVisibility.FULLY_VISIBLE
        else -> HomeNavTargetVisibility.PARTIALLY_VISIBLE
    }

    var shouldScroll = false
    var op = HomeNavScrollOp.None
    var reason = HomeNavScrollReason.None
    var scrollIndex: Int? = null
    var deltaPx = 0f

    when (targetState) {
        HomeNavTargetVisibility.NOT_VISIBLE -> {
            shouldScroll = true
            reason = HomeNavScrollReason.TargetNotVisible
            // A move of 1 up to crossAxisCount items is taken as reaching the adjacent line.
            // Example: with 4 columns, moving Down from 10 to 14 gives stepItems 4, inside 1..4,
            // so the grid scrolls by one row measured from its last visible row. A move of 8 jumps
            // to the item instead.
            val stepItems = kotlin.math.abs(safeTarget - fromIndex.coerceAtLeast(0))
            val crossAxisCount = computeGridCrossAxisCount(layoutInfo, scrollAxis)
            if (stepItems in 1..crossAxisCount) {
                op = HomeNavScrollOp.ScrollBy
                val stepPx = computeGridEdgeLineStepPx(layoutInfo, scrollAxis, polarity).coerceAtLeast(1)
                deltaPx = when (polarity) {
                    HomeNavScrollDirection.Forward -> stepPx.toFloat()
                    HomeNavScrollDirection.Backward -> -stepPx.toFloat()
                }
            } else {
                op = HomeNavScrollOp.ScrollToItem
                scrollIndex = safeTarget
            }
        }
        HomeNavTargetVisibility.PARTIALLY_VISIBLE -> {
            val viewportSize = (viewportEndPx - viewportStartPx).coerceAtLeast(0)
            val targetSize = (tEnd!! - tStart!!).coerceAtLeast(0)

            val deltaStart = tStart - viewportStartPx
            val deltaEnd = tEnd - viewportEndPx
            // The target's own line and size feed the step, so a partially visible row advances by
            // its tallest member.
            val lineIndex = when (scrollAxis) {
                GridScrollAxis.Vertical -> targetInfo!!.row
                GridScrollAxis.Horizontal -> targetInfo!!.column
            }
            val targetMainAxisSize = when (scrollAxis) {
                GridScrollAxis.Vertical -> targetInfo!!.size.height
                GridScrollAxis.Horizontal -> targetInfo!!.size.width
            }
            val stepPx = computeGridLineStepPx(
                layoutInfo = layoutInfo,
                scrollAxis = scrollAxis,
                targetItemLineIndex = lineIndex,
                targetItemMainAxisSizePx = targetMainAxisSize,
            ).coerceAtLeast(1)

            if (targetSize > viewportSize) {
                reason = HomeNavScrollReason.TargetLargerThanViewport
                // For a target larger than the viewport, Down or Right aligns its end with the
                // viewport end, and Up or Left aligns its start with the viewport start.
                val semanticDelta = when {
                    direction == GridNavDirection.Down || direction == GridNavDirection.Right -> deltaEnd
                    direction == GridNavDirection.Up || direction == GridNavDirection.Left -> deltaStart
                    kotlin.math.abs(deltaStart) <= kotlin.math.abs(deltaEnd) -> deltaStart
                    else -> deltaEnd
                }
                deltaPx = semanticDelta.toFloat()
            } else if (tStart < viewportStartPx) {
                reason = HomeNavScrollReason.TargetPartiallyVisibleLeading
                deltaPx = -stepPx.toFloat()
            } else if (tEnd > viewportEndPx) {
                reason = HomeNavScrollReason.TargetPartiallyVisibleTrailing
                deltaPx = stepPx.toFloat()
            }

            if (deltaPx != 0f) {
                shouldScroll = true
                // Scrolling by a delta between deltaEnd and deltaStart leaves the target fully inside the viewport.
                val deltaCompletesTarget =
                    deltaEnd <= deltaStart &&
                        deltaEnd <= deltaPx.toInt() &&
                        deltaPx.toInt() <= deltaStart

                // Same overshoot check as in the list planner: a one-line step that would push the
                // target past the opposite edge is replaced by ScrollToItem at offset 0.
                if (
                    targetSize <= viewportSize &&
                    (
                        reason == HomeNavScrollReason.TargetPartiallyVisibleLeading ||
                            reason == HomeNavScrollReason.TargetPartiallyVisibleTrailing
                        ) &&
                    !deltaCompletesTarget
                ) {
                    op = HomeNavScrollOp.ScrollToItem
                    scrollIndex = safeTarget
                    deltaPx = 0f
                } else {
                    op = HomeNavScrollOp.ScrollBy
                }
            }
        }
        HomeNavTargetVisibility.FULLY_VISIBLE -> Unit
    }

    // Same format as the list summary, but with type=grid and the axis passed in by the caller.
    val debug = buildString {
        append("surface=").append(surfaceTag)
        append(" type=grid")
        append(" axis=").append(scrollAxis)
        append(" dir=").append(polarity)
        append(" repeat=").append(repeatCount)
        append(" from=").append(fromIndex)
        append(" to=").append(safeTarget)
        append(" delta=").append(safeTarget - fromIndex)
        append(" state=").append(targetState)
        append(" api=").append(api)
        append(" shouldScroll=").append(shouldScroll)
        append(" op=").append(op)
        append(" reason=").append(reason)
        append(" viewport=").append(viewportStartPx).append("..").append(viewportEndPx)
        append(" target=").append(tStart).append("..").append(tEnd)
        append(" scrollIndex=").append(scrollIndex)
        append(" offset=").append(0)
        append(" deltaPx=").append(deltaPx)
    }
    Log.d(HOME_NAV_SCROLL_LOG_TAG, debug)

    return HomeNavScrollPlan(
        shouldScroll = shouldScroll,
        api = api,
        op = op,
        scrollIndex = scrollIndex,
        scrollOffset = 0,
        scrollDeltaPx = deltaPx,
        axis = scrollAxis,
        direction = polarity,
        reason = reason,
        targetVisibility = targetState,
        viewportStartPx = viewportStartPx,
        viewportEndPx = viewportEndPx,
        targetStartPx = tStart,
        targetEndPx = tEnd,
        debugLine = debug,
    )
}
