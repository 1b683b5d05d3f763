/*
 * Flips the zoomed-artwork preference for one ROM and returns to the saved menu state, unless a
 * custom icon size is in use.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem

internal class ToggleRomZoomAction(
    private val isUsingCustomIconSize: Boolean,
    private val romPreferZoomed: Boolean,
    private val onSetRomPreferZoomedRomArtwork: (String, Boolean) -> Unit,
    private val rom: RomItem,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {

    override fun invoke() {
        if (!isUsingCustomIconSize) {
            // For example, romPreferZoomed false stores true.
            val next = !romPreferZoomed
            onSetRomPreferZoomedRomArtwork(rom.id, next)
            builder.restoreContextMenuState()
        }
    }
}
