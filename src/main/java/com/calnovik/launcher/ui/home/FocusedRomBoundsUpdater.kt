package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

/**
 * Callback that fires when a ROM's bounds or focus state changes.
 * Receives: (active: Boolean, bounds: Rect)
 * Returns: Unit (forwards to updateFocusedRomBounds for the captured ROM).
 *
 * @property rom the ROM item
 * @property interactionMode current input mode
 * @property allowAutoFocus auto-focus flag
 * @property containerOffsetState the container's offset
 * @property lastFocusedRomIdState last focused ROM ID
 * @property lastControllerFocusedRomIdState last controller-focused ROM ID
 * @property focusedRomState the mutable focused ROM state
 */
internal class FocusedRomBoundsUpdater(
    private val rom: RomItem,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffsetState: MutableState<Offset>,
    private val lastFocusedRomIdState: MutableState<String?>,
    private val lastControllerFocusedRomIdState: MutableState<String?>,
    private val focusedRomState: MutableState<FocusedRom?>,
) : Function2<Boolean, Rect, Unit> {
    /**
     * Binds the captured ROM to the (active, bounds) pair reported by a tile.
     * updateFocusedRomBounds then updates the focused ROM's state for that ROM. The interaction
     * mode and allowAutoFocus are fixed when this object is created, so a mode change reaches it
     * only through a new instance.
     */
    override fun invoke(active: Boolean, bounds: Rect) {
        updateFocusedRomBounds(
            interactionMode = interactionMode,
            allowAutoFocus = allowAutoFocus,
            containerOffset = containerOffsetState,
            lastFocusedRomId = lastFocusedRomIdState,
            lastControllerFocusedRomId = lastControllerFocusedRomIdState,
            focusedRom = focusedRomState,
            rom = rom,
            isFocused = active,
            boundsInWindow = bounds,
        )
    }
}
