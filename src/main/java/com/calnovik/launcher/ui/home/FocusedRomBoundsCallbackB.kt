/*
 * Packages the focus-bounds update for one ROM as a function object taking visibility and a
 * rectangle. Each call hands the captured ROM, mode, auto-focus flag and state holders, plus both
 * arguments, to updateFocusedRomBounds.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

internal class FocusedRomBoundsCallbackB(
    private val rom: RomItem,
    private val interactionMode: HomeInteractionMode,
    private val allowAutoFocus: Boolean,
    private val containerOffsetState: MutableState<Offset>,
    private val lastFocusedRomIdState: MutableState<String?>,
    private val lastControllerFocusedRomIdState: MutableState<String?>,
    private val focusedRomState: MutableState<FocusedRom?>
) : (Boolean, Rect) -> Unit {
    override fun invoke(visible: Boolean, rect: Rect) {
        // Arguments are positional, and lastFocusedRomIdState and lastControllerFocusedRomIdState
        // share the type MutableState<String?>, so swapping them here would still compile.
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
