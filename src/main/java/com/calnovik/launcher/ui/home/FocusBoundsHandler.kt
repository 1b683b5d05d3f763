/*
 * Adapts updateFocusedRomBounds into a (Boolean, Rect) callback bound to one ROM item and the
 * caller's focus state holders. Each call passes the focus flag and bounds along with the stored
 * interaction mode, auto-focus flag and MutableState holders, so any state written lands in
 * holders the caller owns.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

/**
 * Forwards focus changes and bounds of a ROM item to updateFocusedRomBounds.
 */
private class FocusBoundsHandler(
    private val rom: RomItem,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset>,
    private val lastFocusedRomId: MutableState<String?>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val focusedRom: MutableState<FocusedRom?>
) : (Boolean, Rect) -> Unit {
    /**
     * Nothing is kept between calls, so each call forwards only the latest focus flag and bounds.
     */
    override fun invoke(isFocused: Boolean, bounds: Rect) {
        updateFocusedRomBounds(
            interactionMode = interactionMode,
            allowAutoFocus = allowAutoFocus,
            containerOffset = containerOffset,
            lastFocusedRomId = lastFocusedRomId,
            lastControllerFocusedRomId = lastControllerFocusedRomId,
            focusedRom = focusedRom,
            rom = rom,
            isFocused = isFocused,
            boundsInWindow = bounds
        )
    }
}
