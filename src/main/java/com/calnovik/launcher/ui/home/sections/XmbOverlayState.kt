/*
 * Holds no state of its own. Every helper reads or writes a MutableState the caller owns, so the
 * category strip and the overlay drawn over it see the same values. triggerXmbEnter is the only
 * helper with logic: it holds the enter flag for the life of its coroutine and clears it when that
 * coroutine ends.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.FocusCursorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads and writes the XMB overlay state of the category strip (the focused tile's icon, label and
 * position that the enter and return transitions draw on top), and runs the enter transition.
 */
internal object XmbOverlayState {
    fun xmbContainerOffset(state: MutableState<Offset>): Offset = state.value

    fun focusedTile(state: MutableState<FocusCursorInfo?>): FocusCursorInfo? = state.value

    fun setFocusedTile(state: MutableState<FocusCursorInfo?>, value: FocusCursorInfo?) {
        state.value = value
    }

    fun xmbReturnInProgress(state: MutableState<Boolean>): Boolean = state.value

    fun xmbOverlayIcon(state: MutableState<Painter?>): Painter? = state.value

    fun setXmbFocusedTileRowOffset(state: MutableState<Offset>, value: Offset) {
        state.value = value
    }

    fun setXmbOverlayIcon(state: MutableState<Painter?>, value: Painter?) {
        state.value = value
    }

    fun setXmbOverlayHasResolvedIcon(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun setXmbOverlayLabel(state: MutableState<String>, value: String) {
        state.value = value
    }

    /**
     * Plays the enter transition of the tile [tabId] and then opens it: "add-category" opens the
     * add dialog, any other key selects its tab. A second trigger while one runs is ignored.
     */
    fun triggerXmbEnter(
        coroutineScope: CoroutineScope,
        xmbEnterInProgress: MutableState<Boolean>,
        xmbReturnInProgress: MutableState<Boolean>,
        xmbEnterProgress: Animatable<Float, AnimationVector1D>,
        onAddCategory: () -> Unit,
        tabsById: Map<String, BrowserTabState>,
        onCategorySelected: (BrowserTabState) -> Unit,
        tabId: String,
    ) {
        // The flag is set before launching, so a second call in the same frame already sees it and
        // returns.
        if (xmbEnterInProgress.value) return
        xmbEnterInProgress.value = true
        // Marks the return transition as not running, so enter and return are never both flagged
        // at once.
        xmbReturnInProgress.value = false
        coroutineScope.launch {
            try {
                // Starts from 0 even if the animatable was left elsewhere, so the 250 ms tween
                // always plays at full length.
                xmbEnterProgress.snapTo(0f)
                xmbEnterProgress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 250),
                )
                // Waits one more frame, so the finished state at 1 is drawn before the tab or
                // dialog opens.
                withFrameNanos { }
                if (tabId == "add-category") {
                    onAddCategory()
                } else {
                    // An id missing from tabsById opens nothing, but the animation still plays and
                    // resets.
                    tabsById[tabId]?.let(onCategorySelected)
                }
            } finally {
                // Runs both on normal completion and on cancellation. The enter flag is therefore
                // always cleared, and later triggers are not ignored for good.
                xmbEnterProgress.snapTo(0f)
                xmbEnterInProgress.value = false
            }
        }
    }
}
