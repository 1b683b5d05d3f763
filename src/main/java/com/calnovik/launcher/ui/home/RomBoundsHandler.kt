/*
 * Binds one ROM and its focus-related state to a callback that takes a controller flag and a
 * bounds rectangle. Each call forwards the bound values and both arguments to
 * updateFocusedRomBounds, so callers pass only per-event data.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

private class RomBoundsHandler(
    private val rom: RomItem,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset>,
    private val lastFocusedRomId: MutableState<String?>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val focusedRom: MutableState<FocusedRom?>
) : (Boolean, Rect) -> Unit {
    override fun invoke(fromController: Boolean, rect: Rect) {
        // The MutableState holders are shared references, so any writes made through them are seen
        // by other code holding the same state.
        updateFocusedRomBounds(
            interactionMode,
            allowAutoFocus,
            containerOffset,
            lastFocusedRomId,
            lastControllerFocusedRomId,
            focusedRom,
            rom,
            fromController,
            rect
        )
    }
}
