/*
 * Pointer-input handler for the XMB layout that runs trackXmbTouch once per touch gesture with the
 * list state, the displayed ROMs and the shared touch flags. In other layouts it returns at once
 * and handles no gestures.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.calnovik.roms.RomItem

private suspend fun androidx.compose.ui.input.pointer.PointerInputScope.xmbTouchGestureBlock(
    isXmbLayout: Boolean,
    xmbState: LazyListState,
    displayedRoms: List<RomItem>,
    xmbContextFocused: MutableState<Boolean>,
    xmbSnapPendingAfterTouch: MutableState<Boolean>,
    xmbTouchGestureActive: MutableState<Boolean>,
    xmbTouchObservedScroll: MutableState<Boolean>
) {
    // The layout flag is read once when the block starts and is not checked again per gesture.
    if (!isXmbLayout) {
        return
    }
    // awaitEachGesture waits for all pointers to lift before it starts the next gesture.
    awaitEachGesture {
        trackXmbTouch(
            xmbState = xmbState,
            displayedRoms = displayedRoms,
            xmbContextFocused = xmbContextFocused,
            xmbSnapPendingAfterTouch = xmbSnapPendingAfterTouch,
            xmbTouchGestureActive = xmbTouchGestureActive,
            xmbTouchObservedScroll = xmbTouchObservedScroll
        )
    }
}
