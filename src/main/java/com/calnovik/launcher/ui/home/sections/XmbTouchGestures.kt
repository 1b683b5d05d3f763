/*
 * Watches each touch gesture on the XMB list and reports it through shared flags: gesture active,
 * scroll observed and snap pending. A down clears the focused tile and resets the flags. The loop
 * then follows one pointer until it is released, and the finally block settles the flags even if
 * the gesture is cancelled.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.calnovik.launcher.ui.home.FocusCursorInfo
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

import kotlin.math.abs

internal suspend fun PointerInputScope.xmbTouchGestures(
    layoutMode: RomCategoryLayoutMode,
    xmbState: LazyListState,
    keyOrder: List<String>,
    focusedTile: MutableState<FocusCursorInfo?>,
    xmbSnapPendingAfterTouch: MutableState<Boolean>,
    xmbTouchGestureActive: MutableState<Boolean>,
    xmbTouchObservedScroll: MutableState<Boolean>,
) {
    // In any other layout mode the function returns at once and installs no gesture handling.
    if (layoutMode != RomCategoryLayoutMode.Xmb) return
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        // A touch takes over selection: drop the focused tile for this gesture.
        focusedTile.value = null
        xmbSnapPendingAfterTouch.value = false
        xmbTouchGestureActive.value = true
        xmbTouchObservedScroll.value = false
        val startFirstVisibleIndex = xmbState.firstVisibleItemIndex
        val startFirstVisibleOffset = xmbState.firstVisibleItemScrollOffset
        var activePointerId = down.id
        try {
            while (true) {
                val event = awaitPointerEvent()
                // Keeps following the original pointer, or else adopts the first remaining one; if
                // the event has no changes at all, the loop ends.
                val change = event.changes.find { it.id == activePointerId }
                    ?: event.changes.firstOrNull()
                    ?: break
                activePointerId = change.id
                if (change.position != change.previousPosition) {
                    xmbTouchObservedScroll.value = true
                }
                if (!change.pressed) {
                    break
                }
            }
        } finally {
            xmbTouchGestureActive.value = false
            // Drift of up to 2 px in the first item's offset is ignored; for example, 100 to 102
            // does not count as movement, but 100 to 103 does.
            val pagerMovedWhileDragging =
                xmbState.firstVisibleItemIndex != startFirstVisibleIndex ||
                    abs(xmbState.firstVisibleItemScrollOffset - startFirstVisibleOffset) > 2
            // A scroll counts if movement was seen, the list moved, or a scroll is still in
            // progress.
            xmbTouchObservedScroll.value =
                xmbTouchObservedScroll.value ||
                    pagerMovedWhileDragging ||
                    xmbState.isScrollInProgress
            // Once the touch ends, request a snap if there are any keys.
            xmbSnapPendingAfterTouch.value = keyOrder.isNotEmpty()
        }
    }
}
