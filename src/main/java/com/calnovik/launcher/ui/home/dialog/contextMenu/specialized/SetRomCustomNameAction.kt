/*
 * Sends edited text to the setter callback as the selected ROM's custom name.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem

internal class SetRomCustomNameAction(
    private val onSetRomCustomName: (String, String?) -> Unit,
    private val selectedRom: RomItem,
) : (String) -> Unit {
    override fun invoke(updated: String) {
        // Surrounding whitespace is dropped, so '  Zelda ' is stored as 'Zelda'.
        val normalized = updated.trim()
        // A blank name clears the custom name.
        onSetRomCustomName(selectedRom.id, normalized.ifBlank { null })
    }
}
