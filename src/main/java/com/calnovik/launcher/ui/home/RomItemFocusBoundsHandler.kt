package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

/**
 * Callable bound to one ROM that reports focus changes and window bounds to
 * updateFocusedRomBounds. The bounds are in window coordinates, while
 * containerOffset is passed along with them.
 */
internal class RomItemFocusBoundsHandler(
    private val rom: RomItem,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset>,
    private val lastFocusedRomId: MutableState<String?>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val focusedRom: MutableState<FocusedRom?>,
) : (Boolean, Rect) -> Unit {
    /**
     * Invoked for both gaining and losing focus; the focused flag is forwarded as isFocused so the
     * update function decides whether the stored focus state changes.
     */
    override fun invoke(focused: Boolean, boundsInWindow: Rect) {
        updateFocusedRomBounds(
            interactionMode = interactionMode,
            allowAutoFocus = allowAutoFocus,
            containerOffset = containerOffset,
            lastFocusedRomId = lastFocusedRomId,
            lastControllerFocusedRomId = lastControllerFocusedRomId,
            focusedRom = focusedRom,
            rom = rom,
            isFocused = focused,
            boundsInWindow = boundsInWindow
        )
    }
}
