package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.calnovik.launcher.ui.home.shared.HomeInputMode
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.roms.RomItem

/**
 * Records a focus report of one ROM tile. A focused tile becomes the focused ROM, with its bounds
 * made relative to the browser container, and the last focused ROM; under controller input it is
 * also the ROM that controller focus returns to. A tile losing focus clears the focused ROM only
 * when it is the one shown and the browser may not move focus on its own.
 */
internal fun updateFocusedRomBounds(
    interactionMode: HomeInteractionMode,
    allowAutoFocus: Boolean,
    containerOffset: State<Offset?>,
    lastFocusedRomId: MutableState<String?>,
    lastControllerFocusedRomId: MutableState<String?>,
    focusedRom: MutableState<FocusedRom?>,
    rom: RomItem,
    isFocused: Boolean,
    boundsInWindow: Rect,
) {
    if (!isFocused) {
        if (!allowAutoFocus && focusedRom.value?.id == rom.id) {
            focusedRom.value = null
        }
        return
    }
    val offset = containerOffset.value ?: Offset.Zero
    focusedRom.value = FocusedRom(
        id = rom.id,
        label = rom.displayName,
        bounds = boundsInWindow.translate(-offset.x, -offset.y),
    )
    lastFocusedRomId.value = rom.id
    if (interactionMode.inputMode == HomeInputMode.Controller) {
        lastControllerFocusedRomId.value = rom.id
    }
}
