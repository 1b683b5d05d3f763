/*
 * Focus-change callback for a ROM tile that takes the focus state and window bounds. When the tile
 * gains focus it clears the XMB context focus. It then forwards the state and bounds to
 * updateFocusedRomBounds together with the captured interaction mode, auto-focus flag and shared
 * focus states.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

private class RomFocusUpdateHandler(
    private val rom: RomItem,
    private val xmbContextFocused: MutableState<Boolean>,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset?>,
    private val lastFocusedRomId: MutableState<String?>,
    private val lastControllerFocusedRomId: MutableState<String?>,
    private val focusedRom: MutableState<FocusedRom?>
) : (Boolean, Rect) -> Unit {
    override fun invoke(focused: Boolean, rect: Rect) {
        // Losing focus leaves xmbContextFocused as it is; only gaining focus clears it.
        if (focused) {
            xmbContextFocused.value = false
        }
        // This runs on both gain and loss, so the shared focus states get the bounds either way.
        updateFocusedRomBounds(
            rom = rom,
            isFocused = focused,
            boundsInWindow = rect,
            interactionMode = interactionMode,
            allowAutoFocus = allowAutoFocus,
            containerOffset = containerOffset,
            focusedRom = focusedRom,
            lastFocusedRomId = lastFocusedRomId,
            lastControllerFocusedRomId = lastControllerFocusedRomId
        )
    }
}
