/*
 * Applies an artwork alignment to one ROM and returns to the saved menu state, but does nothing
 * while a custom icon size is in use.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.roms.RomItem
import com.calnovik.settings.RomArtworkAlignment

internal class SetRomArtworkAlignmentAction(
    private val isUsingCustomIconSize: Boolean,
    private val onSetRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    private val rom: RomItem,
    private val alignment: RomArtworkAlignment,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {

    override fun invoke() {
        if (!isUsingCustomIconSize) {
            onSetRomArtworkAlignment(rom.id, alignment)
            // Its Boolean result is ignored here, unlike in RestoreScraperMenuAction.
            builder.restoreContextMenuState()
        }
    }
}
