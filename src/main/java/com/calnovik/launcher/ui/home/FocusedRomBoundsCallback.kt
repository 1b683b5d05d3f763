/*
 * Wraps one ROM's focus-bounds update as a (Boolean, Rect) callback. It captures the ROM,
 * interaction mode, auto-focus flag and four shared state holders when built, then forwards them
 * with each reported visibility and rectangle to updateFocusedRomBounds.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

internal class FocusedRomBoundsCallback(
    private val rom: RomItem,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffsetState: MutableState<Offset>,
    private val lastFocusedRomIdState: MutableState<String?>,
    private val lastControllerFocusedRomIdState: MutableState<String?>,
    private val focusedRomState: MutableState<FocusedRom?>
) : (Boolean, Rect) -> Unit {
    /**
     * The state holders are passed as objects, not as their values, so each call sees whatever
     * they contain at that moment.
     */
    override fun invoke(visible: Boolean, rect: Rect) {
        updateFocusedRomBounds(
            interactionMode,
            allowAutoFocus,
            containerOffsetState,
            lastFocusedRomIdState,
            lastControllerFocusedRomIdState,
            focusedRomState,
            rom,
            visible,
            rect
        )
    }
}
