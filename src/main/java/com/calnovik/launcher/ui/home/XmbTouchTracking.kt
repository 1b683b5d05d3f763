/*
 * Follows one touch gesture on the XMB list and records in shared flags whether it scrolled. On
 * the first down it clears context focus and any pending snap, and marks a gesture active. It then
 * reads pointer events until the tracked pointer lifts or no changes remain. The finally block
 * also runs on cancellation, so the active flag is cleared and the scroll check is done however
 * the loop ends.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import com.calnovik.roms.RomItem
import kotlin.math.abs

suspend fun AwaitPointerEventScope.trackXmbTouch(
    xmbState: LazyListState,
    displayedRoms: List<RomItem>,
    xmbContextFocused: MutableState<Boolean>,
    xmbSnapPendingAfterTouch: MutableState<Boolean>,
    xmbTouchGestureActive: MutableState<Boolean>,
    xmbTouchObservedScroll: MutableState<Boolean>,
) {
    // With requireUnconsumed = false, the tracker also sees a down that the list has already
    // consumed.
    val down = awaitFirstDown(requireUnconsumed = false)
    setXmbContextFocused(xmbContextFocused, false)
    setXmbSnapPendingAfterTouch(xmbSnapPendingAfterTouch, false)
    setXmbTouchGestureActive(xmbTouchGestureActive, true)
    setXmbTouchObservedScroll(xmbTouchObservedScroll, false)
    // Capture starting scroll position to detect any scroll that occurred.
    val startIndex = xmbState.firstVisibleItemIndex
    val startOffset = xmbState.firstVisibleItemScrollOffset
    var activePointerId = down.id
    try {
        while (true) {
            val event = awaitPointerEvent()
            // If the tracked pointer is gone, the first remaining pointer is adopted. An event
            // with no changes ends the loop.
            val pointer = event.changes.firstOrNull { it.id == activePointerId }
                ?: event.changes.firstOrNull()
                ?: break
            activePointerId = pointer.id
            if (pointer.position != pointer.previousPosition) {
                setXmbTouchObservedScroll(xmbTouchObservedScroll, true)
            }
            if (!pointer.pressed) {
                break
            }
        }
    } finally {
        setXmbTouchGestureActive(xmbTouchGestureActive, false)
        // Check if scroll position changed during this touch gesture
        val endIndex = xmbState.firstVisibleItemIndex
        val endOffset = xmbState.firstVisibleItemScrollOffset
        // Any change of first index, or an offset change of more than 2 px, counts as a scroll.
        // For example, offset 40 to 42 does not count, but 40 to 43 does.
        val scrollChanged = endIndex != startIndex || abs(endOffset - startOffset) > 2
        if (scrollChanged || xmbState.isScrollInProgress) {
            setXmbTouchObservedScroll(xmbTouchObservedScroll, true)
        }
        // A snap is requested only when there are roms displayed.
        setXmbSnapPendingAfterTouch(xmbSnapPendingAfterTouch, displayedRoms.isNotEmpty())
    }
}
